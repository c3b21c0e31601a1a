/*
 * An image view that shows one BannerModel. setBannerData stores the model, loads its picture and
 * makes a click open the model's jump address through RouterUtil. loadImageByUrl picks one of
 * three paths. The first plays a looping Lottie animation when the lottieEnable switch is on and
 * the Lottie address is an http(s) JSON link. The second loads GIFs for http(s) .gif addresses.
 * The third is a plain picture load, which can resize the view to a fixed height. A failed Lottie
 * load falls back to the picture path. The view also forwards attach, detach, size and visibility
 * events to the TrackApi view manager and builds TrackViewData from the model.
 */
package com.torbenia.wwdz.common.view.banner;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.WwdzConfigHelper;
import com.torbenia.wwdz.common.view.ResizableImageView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class SingeBannerView extends ResizableImageView implements IViewDataTrack {

    private BannerModel bannerModel;
    private TrackViewData trackViewData;
    /**
     * Height in dp for the picture path; -1 or any value up to 0 leaves the layout alone, while a
     * positive value makes loadPic set both height and width from the picture's aspect ratio.
     */
    private int adaptHeight = -1;
    /**
     * Copied into the tracking data only when non-empty.
     */
    private String buttonName;
    private boolean ignoreCover;
    /**
     * The pending Lottie download is kept with its two listeners so clearLottieTask can detach
     * them before the next load starts.
     */
    private LottieTask<LottieComposition> lottieTask;
    private LottieListener<LottieComposition> lottieListener;
    private LottieListener<Throwable> lottieFailureListener;

    public SingeBannerView(Context context) {
        super(context);
    }

    public SingeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs as the Lottie success listener, so every composition that arrives loops from the start
     * without end.
     */
    private void loopLottie(LottieComposition composition) {
        // 从头重复，无限循环
        setRepeatMode(LottieDrawable.RESTART);
        setRepeatCount(LottieDrawable.INFINITE);
        playAnimation(composition);
    }

    /**
     * Removes the listeners without cancelling the task, so a download that finishes later no
     * longer reaches this view.
     */
    private void clearLottieTask() {
        if (lottieTask != null) {
            lottieTask.removeListener(lottieListener);
            lottieTask.removeFailureListener(lottieFailureListener);
            lottieTask = null;
        }
    }

    /**
     * The fallback loads the content picture address, not the Lottie address that failed.
     */
    private void onLottieError(String url, Throwable throwable) {
        LogUtils.d("set Lottie error set pic Image:" + url);
        loadPic(url);
    }

    private void onBannerClick(View v) {
        // getJumpUrl is used, so a non-empty url beats jumpUrl.
        String jumpUrl = bannerModel.getJumpUrl();
        RouterUtil.get().navigation(jumpUrl);
    }

    /**
     * 加载GIF图片
     */
    private void loadGif(String url) {
        LogUtils.d("set gif Image:" + url);
        // The same loading drawable serves as placeholder and error image.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), url).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholderAndError(com.torbenia.wwdz.common.R.drawable.base_icon_loading).build(), SingeBannerView.this);
    }

    /**
     * 优先加载Lottie,失败时再加载图片
     */
    private void loadImageByUrl(String url, String lottieUrl) {
        // Detach any earlier Lottie listeners first, so a slow previous download cannot replace or
        // fall back over the picture chosen now.
        clearLottieTask();
        if (WwdzConfigHelper.switchEnable("lottieEnable", false) && !TextUtils.isEmpty(lottieUrl)) {
            String lowLottieUrl = lottieUrl.toLowerCase();
            boolean matchHttp = lowLottieUrl.startsWith("http://") || lowLottieUrl.startsWith("https://");
            if (matchHttp && lowLottieUrl.contains(".json")) {
                loadLottie(url, lottieUrl);
                return;
            }
        }
        // An empty address is still handed to loadPic, so the plain-picture path runs for it too.
        if (TextUtils.isEmpty(url)) {
            loadPic("");
        } else {
            String lowUrl = url.toLowerCase();
            boolean matchHttp = lowUrl.startsWith("http://") || lowUrl.startsWith("https://");
            // Only http(s) addresses containing .gif take the GIF path; any other address, GIF or
            // not, goes to loadPic.
            if (matchHttp && lowUrl.contains(".gif")) {
                loadGif(url);
                return;
            }
            loadPic(url);
        }
    }

    /**
     * Lottie加载,加载失败时再加载图片
     */
    private void loadLottie(String url, String lottieUrl) {
        LogUtils.d("set Lottie Image:" + lottieUrl);
        // The loading drawable stays visible while the JSON downloads and is replaced when the
        // composition plays or the fallback picture loads.
        setImageResource(com.torbenia.wwdz.common.R.drawable.base_icon_loading);
        // The listeners are stored in fields so the exact same instances can later be removed; the
        // failure lambda captures url for the fallback.
        lottieListener = this::loopLottie;
        lottieFailureListener = throwable -> onLottieError(url, throwable);
        lottieTask = LottieCompositionFactory.fromUrl(getContext(), lottieUrl);
        lottieTask.addListener(lottieListener);
        lottieTask.addFailureListener(lottieFailureListener);
    }

    /**
     * 图片加载
     */
    private void loadPic(String url) {
        LogUtils.d("set pic Image:" + url);
        if (adaptHeight > 0) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), url).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .build(), new DrawableImageViewTarget(SingeBannerView.this) {
                @Override
                public void setResource(@Nullable Drawable resource) {
                    // Only bitmap and WebP results resize the view; any other drawable is shown at
                    // the current layout size.
                    if (resource instanceof BitmapDrawable || resource instanceof WebpDrawable) {
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // Example: a 300x100 picture with adaptHeight 40 on a density 3 screen
                        // gives ratio 3.0, height 120 px and width 360 px.
                        float ratio = (float) intrinsicWidth / intrinsicHeight;
                        int height = WwdzScreenUtils.dp2px(SingeBannerView.this.getContext(), SingeBannerView.this.adaptHeight);
                        int width = (int) (height * ratio);
                        ViewGroup.LayoutParams layoutParams = SingeBannerView.this.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        SingeBannerView.this.setLayoutParams(layoutParams);
                        SingeBannerView.this.setAdjustViewBounds(true);
                    }
                    // The drawable is set whether or not the view was resized.
                    SingeBannerView.this.setImageDrawable(resource);
                }
            });
        } else {
            // Without a fixed height the view itself is the target and keeps its layout, with the
            // loading drawable as placeholder and error image.
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                    .placeholderAndError(com.torbenia.wwdz.common.R.drawable.base_icon_loading)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE).build(), this);
        }
    }

    @Override
    public boolean ignoreCover() {
        return ignoreCover;
    }

    @Override
    public TrackViewData makeTrackData(View view, boolean jump) {
        // No model set yet means no tracking data is produced.
        if (bannerModel == null && bannerModel == null) {
            return null;
        }
        // One TrackViewData object is reused across calls, and each call overwrites its fields.
        if (trackViewData == null) {
            trackViewData = new TrackViewData();
        }
        String image = null;
        String jumpUrl = null;
        if (bannerModel != null) {
            trackViewData.setAgentTraceInfo_(bannerModel.getAgentTraceInfo_());
            // The raw imageUrl field is reported, not the address that getContentImage chose for
            // display.
            image = bannerModel.getImageUrl();
            jumpUrl = bannerModel.getJumpUrl();
        }
        trackViewData.setImage(image);
        trackViewData.setJumpUrl(jumpUrl);
        // When buttonName is empty, the reused object keeps whatever button name it held before.
        if (!TextUtils.isEmpty(buttonName)) {
            trackViewData.setButtonName(buttonName);
        }
        return trackViewData;
    }

    @Override
    public boolean needStayTime() {
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        // The tracker hears about each lifecycle event before the superclass handles it, here and
        // in the three overrides below.
        TrackApi.get().getViewManager().bindView(this).onAttachedToWindow(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        TrackApi.get().getViewManager().bindView(this).onDetachedFromWindow(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        TrackApi.get().getViewManager().bindView(this).onSizeChanged(this);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onVisibilityChanged(@androidx.annotation.NonNull View changedView, int visibility) {
        TrackApi.get().getViewManager().bindView(this).onVisibilityChanged(this, visibility);
        super.onVisibilityChanged(changedView, visibility);
    }

    public void playAnimation(LottieComposition composition) {
        // A null composition is ignored, leaving the current drawable in place.
        if (null == composition) {
            return;
        }
        setComposition(composition);
        // Images that the composition references are looked up under the lottie/ assets folder.
        setImageAssetsFolder("lottie/");
        playAnimation();
    }

    public void setBannerData(BannerModel model) {
        // -1 selects the path that keeps the layout size instead of fitting a fixed height.
        setBannerData(model, -1);
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setIgnoreCover(boolean ignoreCover) {
        this.ignoreCover = ignoreCover;
    }

    public void setBannerData(BannerModel model, int bannerHeight) {
        // The view is hidden first and stays GONE when the model or context is null.
        setVisibility(View.GONE);
        if (model == null || getContext() == null) {
            return;
        }
        this.bannerModel = model;
        this.adaptHeight = bannerHeight;
        // The picture load starts before the click listener is set and the view is shown again.
        loadImageByUrl(model.getContentImage(), model.getLottieImg());
        setOnClickListener(this::onBannerClick);
        setVisibility(View.VISIBLE);
    }

}
