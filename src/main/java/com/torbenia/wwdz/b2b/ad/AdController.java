/*
 * Runs a splash-screen ad as a state machine driven by moveState. start reads the ad list cached
 * by an earlier launch and takes its first entry if the current time falls inside that entry's
 * start/end window. It then binds the activity's views, loads the image with a two-second timeout
 * and counts down on the main-thread handler before reporting SUCCESS. Each start also sends a
 * fresh resource request: its ad list is stored for the next launch, and its tab entries are saved
 * under per-tab keys. Outcomes reach the caller through AdCallback.onFinish and onStateChange, and
 * lifecycle events clear pending messages on destroy and save and restore the video position on
 * pause and resume.
 */
package com.torbenia.wwdz.b2b.ad;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.torbenia.wwdz.b2b.R;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceData;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;
import com.torbenia.wwdz.wwdzutils.WwdzTranscodeUtils;

import com.blankj.utilcode.util.GsonUtils;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Locale;

/**
 * 广告控制器
 */
public final class AdController implements LifecycleObserver {
    /**
     * These are the first and second arguments to WwdzSPUtils for the cached ad list JSON, which
     * onSuccessData writes and proAction reads on the following start.
     */
    private static final String WWDZ_AD_DATA_TAB = "WWDZ_AD_DATA_TAB";
    private static final String WWDZ_AD_DATA = "WWDZ_AD_DATA";
    // default show countdown 3s if data error
    private static final long DEFAULT_AD_SHOW_SECOND = 3 * 1000L;
    /**
     * WHAT_SHOW_RESOURCE messages carry the remaining milliseconds as a Long in obj, while the
     * timeout codes carry nothing.
     */
    private static final int WHAT_SHOW_RESOURCE = 111;
    private static final int WHAT_CHECK_REQUEST_TIMEOUT = 222;
    private static final int WHAT_LOAD_RESOURCE_TIMEOUT = 333;
    // if load resource timeout
    private static final long DEFAULT_LOAD_RESOURCE_TIMEOUT = 2 * 1000L;
    private static final long SECOND = 1000;
    /**
     * The handler is bound to the main looper so countdown ticks and timeouts call moveState on
     * the UI thread, where the views can be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_SHOW_RESOURCE:
                    // For a 5-second ad the messages carry 5000, 4000, ... 0, one second apart, so
                    // the text shows 5s down to 1s.
                    long countdownTime = (long) msg.obj;
                    adCountdownSecond = countdownTime / 1000;
                    if (null != textCount) {
                        textCount.setText(String.format(Locale.CHINA, "%ss", adCountdownSecond));
                    }
                    // The skip area stays visible only while whole seconds remain.
                    ViewUtil.showHideView(layoutCount, adCountdownSecond > 0);
                    if (adCountdownSecond > 0) {
                        Message next = Message.obtain(this, WHAT_SHOW_RESOURCE, countdownTime - SECOND);
                        sendMessageDelayed(next, SECOND);
                    } else {
                        // At zero the ad ends as SUCCESS, and a skip click reaches this branch at
                        // once by sending 0.
                        ViewUtil.showHideView(textCount, false);
                        moveState(AdState.SUCCESS);
                    }
                    break;
                case WHAT_CHECK_REQUEST_TIMEOUT:
                    moveState(AdState.REQUEST_API_TIMEOUT);
                    break;
                case WHAT_LOAD_RESOURCE_TIMEOUT:
                    moveState(AdState.LOAD_RESOURCE_TIMEOUT);
                    break;
                default:
            }
        }
    };
    private static final long DEFAULT_CHECK_REQUEST_TIMEOUT = 1500;
    /**
     * The view fields stay null until init binds them, which happens only after a cached ad passes
     * the time-window check.
     */
    private ImageView imgAd;
    private TextView textCount;
    @Nullable
    private AdCallback adCallback;
    private ImageView imgVideoBtn;
    private VideoView videoAd;
    private View layoutVideo;
    private ImageView guideView;
    /**
     * start proceeds only from NONE, so a second start call returns without effect.
     */
    private AdState adState = AdState.NONE;
    /**
     * Holds the whole seconds left on the image countdown, from integer division of the message's
     * milliseconds.
     */
    private long adCountdownSecond;
    /**
     * Holds the playback position saved on pause, which seekTo uses when the video is reloaded on
     * resume; it stays -1 until a pause happens during video.
     */
    private int curVideoPosition = -1;
    private View layoutCount;
    /**
     * Holds the ad entry being shown, and the click handlers ignore clicks while it is null.
     */
    private BannerModel adDetailBean;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Stops the countdown before reporting the click, so the timer never produces SUCCESS and the
     * callback decides what happens next. When WwdzFastClickUtils.filter(20000L) returns true, the
     * click is dropped.
     */
    private void handleAdClick(View v) {
        if (null == adDetailBean)
            return;
        if (WwdzFastClickUtils.filter(20000L))
            return;
        // disable count
        mainHandler.removeMessages(WHAT_SHOW_RESOURCE);
        if (null != adCallback) {
            // callback ad click event
            adCallback.onClickAd(adDetailBean);
        }
    }

    private void handleVideoButtonClick(View v) {
        if (null == adDetailBean)
            return;
        if (null != adCallback) {
            // callback video button click event
            adCallback.onClickVideoBtn(adDetailBean);
        }
    }

    /**
     * Clears the saved bottom-tab entries, then requests resources 792 and 802. The results only
     * update stored data and never move the state, and an exception thrown while issuing the
     * request is printed and ignored.
     */
    private void checkRequest() {
        try {
            LogUtils.i("AdController: 广告接口请求了");
            // clear saved bottom tabs before requesting
            saveTabJson(null);
            ResourceHelper.getResourceData(new ResourceHelper.OnResourceCallBack() {
                @Override
                public void onSuccess(List<ResourceData<BannerModel>> datas) {
                    if (WwdzCommonUtils.isNotEmpty(datas) && datas.size() > 0) {
                        for (ResourceData<BannerModel> data : datas) {
                            // For a 792 entry the whole list is passed on, and onSuccessData
                            // stores the detail of the list's first element.
                            if (data.getResourceId() == EResourceId.ResourceId_792.getResourceId()) {
                                onSuccessData(datas);
                            } else if (data.getResourceId() == EResourceId.ResourceId_802.getResourceId()) { //底部的tab
                                List<BannerModel> detail = data.getDetail();
                                if (detail != null) {
                                    // Each tab model is stored under the key for its name, so when
                                    // two models share a name the later one stays.
                                    for (int i = 0; i < detail.size(); i++) {
                                        saveTabJson(detail.get(i));
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Object errorObj) {

                }
            }, EResourceId.ResourceId_792, EResourceId.ResourceId_802);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first cached entry is used. An empty list, a null first entry or a time outside the
     * window ends the ad at once as SUCCESS without binding any views.
     */
    private void doSuccessAction() {
        if (null == adResourceModelList || adResourceModelList.isEmpty()) {
            moveState(AdState.SUCCESS);
            return;
        }
        BannerModel adResourceModel = adResourceModelList.get(0);
        if (null == adResourceModel) {
            moveState(AdState.SUCCESS);
            return;
        }
        try {
            long startTime = adResourceModel.getStart();
            long endTime = adResourceModel.getEnd();
            // Start and end are compared in epoch seconds with inclusive bounds, so start 100 and
            // end 200 show the ad for now values 100 through 200.
            long currentTime = System.currentTimeMillis() / 1000;
            Log.e("AdController", "startTime>>" + startTime + "  endTime>>" + endTime+"  currentTime>>"+currentTime);
            if (currentTime < startTime || currentTime > endTime) {
                moveState(AdState.SUCCESS);
                return;
            }
        } catch (Exception e) {
            // If reading the window throws, the check is skipped and the ad is still shown.
            e.printStackTrace();
        }

        // The views must be bound before LOAD_IMAGE_RESOURCE, because loading draws into imgAd.
        init();

        this.adDetailBean = adResourceModel;
        LogUtils.i("AdController adDetailBean: " + adDetailBean.toString());
        moveState(AdState.LOAD_IMAGE_RESOURCE);
    }

    /**
     * Replaces any pending countdown tick with an immediate zero tick. Because sendMessage only
     * queues it, onClickSkip runs before the SUCCESS that tick produces.
     */
    private void handleSkipClick(View v) {
        if (null == adDetailBean)
            return;
        mainHandler.removeMessages(WHAT_SHOW_RESOURCE);
        mainHandler.sendMessage(Message.obtain(mainHandler, WHAT_SHOW_RESOURCE, 0L));
        if (null != adCallback) {
            adCallback.onClickSkip();
        }
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener and report SUCCESS.
     */
    private boolean onVideoError(MediaPlayer mp, int what, int extra) {
        moveState(AdState.LOAD_RESOURCE_FAIL);
        return true;
    }

    /**
     * Enters SHOW_VIDEO_RESOURCE first, then fits the video height to the container width while
     * keeping the aspect ratio. A 1080x1920 video in a 720-pixel-wide layout gets height
     * 1.0*1920/1080*720 = 1280, and any failure while resizing is ignored.
     */
    private void onVideoPrepared(MediaPlayer mp) {
        moveState(AdState.SHOW_VIDEO_RESOURCE);
        try {
            int videoWidth = mp.getVideoWidth();
            int videoHeight = mp.getVideoHeight();
            int totalWidth = layoutVideo.getMeasuredWidth();
            videoAd.getLayoutParams().height = Math.round(1.0f * videoHeight / videoWidth * totalWidth);
            LogUtils.i("height: " + videoAd.getLayoutParams().height);
            videoAd.setLayoutParams(videoAd.getLayoutParams());
        } catch (Throwable ignored) {

        }
    }

    /**
     * Looks up the ad views from the activity and wires the ad, video-button and skip listeners.
     * The activity's layout must contain these ids, or a listener call on a null view throws.
     */
    private void init() {
        imgAd = activity.findViewById(R.id.iv_ad);
        imgAd.setOnClickListener(this::handleAdClick);
        guideView = activity.findViewById(R.id.rl_guide_view);
        guideView.setBackgroundResource(R.drawable.app_bg_splash);
        textCount = activity.findViewById(R.id.tv_count);
        layoutCount = activity.findViewById(R.id.rl_count);
        videoAd = activity.findViewById(R.id.video_ad);
        imgVideoBtn = activity.findViewById(R.id.img_video_btn);
        layoutVideo = activity.findViewById(R.id.layout_video);
        imgVideoBtn.setOnClickListener(this::handleVideoButtonClick);
        layoutCount.setOnClickListener(this::handleSkipClick);
    }

    private void onVideoCompletion(MediaPlayer mp) {
        // The call is posted rather than made directly, so SUCCESS is handled after the player's
        // completion callback returns.
        mainHandler.post(() -> moveToSuccess());
    }

    /**
     * Arms a 2-second timeout before requesting the image at screen width, and whichever comes
     * first wins. The load callbacks cancel the timeout, and a fired timeout makes moveState
     * ignore any later load result.
     */
    private void loadImageResource(BannerModel adDetailBean) {
        // An empty image URL fails at once without arming the timeout.
        if (TextUtils.isEmpty(adDetailBean.getAdvertImg())) {
            moveState(AdState.LOAD_RESOURCE_FAIL);
            return;
        }
        try {
            // just for monitor
            final long start = System.currentTimeMillis();
            mainHandler.removeMessages(WHAT_LOAD_RESOURCE_TIMEOUT);
            mainHandler.sendEmptyMessageDelayed(WHAT_LOAD_RESOURCE_TIMEOUT, DEFAULT_LOAD_RESOURCE_TIMEOUT);
            ImageLoader.show(ImageLoader.Builder.withString(AppUtil.get().getApplication(), adDetailBean.getAdvertImg())
                    .noPlaceholderAndError()
                    .size(WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()), Integer.MIN_VALUE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            mainHandler.removeMessages(WHAT_LOAD_RESOURCE_TIMEOUT);
                            moveState(AdState.LOAD_RESOURCE_FAIL);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            mainHandler.removeMessages(WHAT_LOAD_RESOURCE_TIMEOUT);
                            moveState(AdState.SHOW_IMAGE_RESOURCE);
                            // just for monitor
                            LogUtils.i("AdController load resource cost: " + (System.currentTimeMillis() - start) + "ms");
                            // Returning false leaves Glide to apply its default target handling,
                            // so the drawable is still set on imgAd.
                            return false;
                        }
                    }).build(), imgAd);
        } catch (Throwable e) {
            // A throw while building or starting the request is treated like a load failure, with
            // the timeout cancelled.
            e.printStackTrace();
            mainHandler.removeMessages(WHAT_LOAD_RESOURCE_TIMEOUT);
            moveState(AdState.LOAD_RESOURCE_FAIL);
        }
    }

    /**
     * Reached only by resuming from SHOW_VIDEO_RESOURCE. It registers the listeners again,
     * restarts playback from curVideoPosition and shows the video layout in place of the guide,
     * and the prepared listener then returns the state to SHOW_VIDEO_RESOURCE.
     */
    private void loadVideoResource(BannerModel adDetailBean) {
        try {
            Uri uri = Uri.parse(adDetailBean.getAdvertVideo());
            videoAd.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
            videoAd.setOnPreparedListener(mp -> onVideoPrepared(mp));
            videoAd.setOnCompletionListener(mp -> onVideoCompletion(mp));
            videoAd.setVideoURI(uri);
            videoAd.seekTo(curVideoPosition);
            videoAd.start();
            ViewUtil.showHideView(layoutVideo, true);
            ViewUtil.showHideView(guideView, false);
            ViewUtil.showHideView(imgVideoBtn, true);
        } catch (Throwable e) {
            e.printStackTrace();
            moveState(AdState.LOAD_RESOURCE_FAIL);
        }
    }

    private void moveToSuccess() {
        moveState(AdState.SUCCESS);
    }

    /**
     * adState is assigned before the switch. If a case triggers another moveState synchronously,
     * the inner state is kept and this outer call reports nothing further.
     */
    private void moveState(AdState newState) {
        // A repeated state is ignored. After either timeout, every later move, SUCCESS included,
        // is dropped.
        if (adState == newState)
            return;
        // prevent timeout success
        if (adState == AdState.LOAD_RESOURCE_TIMEOUT || adState == AdState.REQUEST_API_TIMEOUT)
            return;
        adState = newState;
        switch (newState) {
            case LOAD_IMAGE_RESOURCE:
                // With an empty image URL this nests LOAD_RESOURCE_FAIL, which calls
                // onFinish(false) and onStateChange(LOAD_RESOURCE_FAIL). This outer call then sees
                // the changed state and skips its own onStateChange.
                loadImageResource(adDetailBean);
                break;
            case LOAD_VIDEO_RESOURCE:
                loadVideoResource(adDetailBean);
                break;
            case SHOW_VIDEO_RESOURCE:
                // Counts how often each video has been shown, keyed by the MD5 of its URL. A
                // resumed video counts again, because the state passes back through
                // LOAD_VIDEO_RESOURCE.
                String md5String = WwdzTranscodeUtils.getMD5String(adDetailBean.getAdvertVideo());
                int showCount = WwdzSPUtils.get().getInt(md5String, 0) + 1;
                LogUtils.i("AdController update showCount: " + showCount);
                WwdzSPUtils.get().putInt(md5String, showCount);
                break;
            case SHOW_IMAGE_RESOURCE:
                ViewUtil.showHideView(imgAd, true);
                ViewUtil.showHideView(guideView, false);
                mainHandler.removeMessages(WHAT_SHOW_RESOURCE);
                // Duration is in seconds, and zero or negative falls back to 3000 ms; for example,
                // duration 5 gives 5000 and a five-tick countdown.
                long second = adDetailBean.getDuration() * 1000;
                if (second <= 0)
                    second = DEFAULT_AD_SHOW_SECOND;
                mainHandler.sendMessage(Message.obtain(mainHandler, WHAT_SHOW_RESOURCE, second));
                break;
            case LOAD_RESOURCE_FAIL:
            case LOAD_RESOURCE_TIMEOUT:
                // Both failure kinds bring back the guide image before reporting onFinish(false).
                ViewUtil.showHideView(imgAd, false);
                ViewUtil.showHideView(guideView, true);
                if (null != adCallback) {
                    adCallback.onFinish(false);
                }
                break;
            case REQUEST_API_TIMEOUT:
                if (null != adCallback) {
                    adCallback.onFinish(false);
                }
                break;
            case REQUEST_API_FAIL:
                if (null != adCallback) {
                    adCallback.onFinish(false);
                }
                break;
            case SUCCESS:
                if (null != adCallback) {
                    // Passes true when the views were never bound or the guide is still showing,
                    // and false once an image or video has replaced it.
                    adCallback.onFinish(null == guideView || guideView.getVisibility() == View.VISIBLE);
                }
                break;
        }
        // a nested moveState has already moved on and reported its own state
        if (adState != newState)
            return;
        if (null != adCallback) {
            adCallback.onStateChange(newState);
        }
    }

    private void onSuccessData(List<ResourceData<BannerModel>> datas) {
        // Writes the cache on the io scheduler, off the main thread. A null or empty list, or a
        // first element without detail, stores an empty string, so the next start finds no cached
        // ad.
        Completable.fromAction(() -> {
            if (datas == null) {
                WwdzSPUtils.get().putStringAsync(WWDZ_AD_DATA_TAB, WWDZ_AD_DATA, "");
            } else if (datas.size() == 0) {
                // clear last data
                WwdzSPUtils.get().putStringAsync(WWDZ_AD_DATA_TAB, WWDZ_AD_DATA, "");
            } else if (null == datas.get(0).getDetail() || datas.get(0).getDetail().size() == 0) {
                // clear last data
                WwdzSPUtils.get().putStringAsync(WWDZ_AD_DATA_TAB, WWDZ_AD_DATA, "");
            } else {
                WwdzSPUtils.get().putStringAsync(WWDZ_AD_DATA_TAB, WWDZ_AD_DATA, WwdzGsonUtils.getInstance().toJson(datas.get(0).getDetail()));
            }
            LogUtils.i("AdController: 广告接口保存数据了++++");
        }).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * proAction fills the list from the cache, and when the cache is empty the list keeps whatever
     * it already held.
     */
    @Nullable
    public List<BannerModel> adResourceModelList = null;

    /**
     * Reads the cached list before the request starts, so this launch uses data saved by an
     * earlier launch. The finally block sends the refresh request on every path, including a parse
     * failure, which also clears the cache and returns false.
     */
    private boolean proAction() {
        try {
            String response = WwdzSPUtils.get().getString(WWDZ_AD_DATA_TAB, WWDZ_AD_DATA, "");
            if (!TextUtils.isEmpty(response)) {
                LogUtils.i("AdController: 广告>>数据不为空" + response);
                adResourceModelList = WwdzGsonUtils.getBeanList(response, BannerModel.class);
            }
            if (null != adResourceModelList && !adResourceModelList.isEmpty()) {
                return true;
            }
            LogUtils.i("AdController 广告>>response==null");
        } catch (Exception e) {
            LogUtils.i(">>>>" + e);
            WwdzSPUtils.get().putStringAsync(WWDZ_AD_DATA_TAB, WWDZ_AD_DATA, "");
            return false;
        } finally {
            checkRequest();
        }
        return false;
    }


    /**
     * A null model clears all five tab keys. Otherwise the model's JSON goes to the key matching
     * its name, and an empty or unknown name stores nothing.
     */
    private void saveTabJson(BannerModel bannerModel) {
        if (bannerModel == null) {
            WwdzSPUtils.get().putString("bottom_tab_community", "");
            WwdzSPUtils.get().putString("bottom_tab_auction", "");
            WwdzSPUtils.get().putString("bottom_tab_news", "");
            WwdzSPUtils.get().putString("bottom_tab_mine", "");
            WwdzSPUtils.get().putString("bottom_tab_publish", "");

            return;
        }
        String s = GsonUtils.toJson(bannerModel);
        String name = bannerModel.getName();
        if (!TextUtils.isEmpty(name)) {
            switch (name) {
                case "community":
                    WwdzSPUtils.get().putString("bottom_tab_community", s);
                    break;
                case "auction":
                    WwdzSPUtils.get().putString("bottom_tab_auction", s);
                    break;
                case "news":
                    WwdzSPUtils.get().putString("bottom_tab_news", s);
                    break;
                case "mine":
                    WwdzSPUtils.get().putString("bottom_tab_mine", s);
                    break;
                case "publish":
                    WwdzSPUtils.get().putString("bottom_tab_publish", s);
                    break;
                default:
                    break;
            }
        }
    }

    private Activity activity;

    public AdController(FragmentActivity activity) {
        this.activity = activity;
        // Registering as an observer lets destroy, pause and resume reach this controller without
        // the activity forwarding them.
        activity.getLifecycle().addObserver(this);
    }

    public AdState getAdState() {
        return adState;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        try {
            // Dropping the queued messages stops any countdown tick or timeout from firing after
            // the activity is destroyed.
            mainHandler.removeCallbacksAndMessages(null);
            compositeDisposable.clear();
        } catch (Throwable ignored) {

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        try {
            if (adState == AdState.SHOW_VIDEO_RESOURCE) {
                curVideoPosition = videoAd.getCurrentPosition();
                LogUtils.i("AdController: curVideoPosition " + curVideoPosition);
            }
        } catch (Throwable ignored) {

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        try {
            // Only a video that was showing at pause is reloaded, while an image countdown keeps
            // ticking through a pause.
            if (adState == AdState.SHOW_VIDEO_RESOURCE) {
                moveState(AdState.LOAD_VIDEO_RESOURCE);
            }
        } catch (Throwable ignored) {

        }
    }

    public void setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
    }

    /**
     * Without a cached ad the first call reports SUCCESS at once, with onFinish(true), because no
     * views were bound.
     */
    public void start() {
        if (adState != AdState.NONE) {
            return;
        }
        boolean hasCached = proAction();
        if (!hasCached) {
            moveState(AdState.SUCCESS);
        } else {
            doSuccessAction();
        }
    }
}
