/*
 * Wraps an inflated layout of a cover image, a TXCloudVideoView surface, a play icon and a seek
 * bar around an MTxVodPlayer, and forwards each playback command to that player while keeping the
 * icon and bar in step. getPlayer chooses the player on every call: a shared process-wide instance
 * when instancePlayer is set, otherwise one created lazily for this view. startPlay stops any
 * earlier stream, sets render mode and auto-play, installs a listener that drives the seek bar and
 * relays events to the callback from setPlayerCallback, then starts the player on the surface.
 * setSize should run before setCover and startPlay, since both read the stored video size.
 */
package com.torbenia.wwdz.common.videoview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.common.utils.UIUtil;

/**
 * 播放控件
 * 单独使用时，直接初始化此控件，调用{@link #startPlay(String, boolean)}即可
 * list使用时，使用{@link VideoManager#play(VideoPlayRequest)}
 */
@Deprecated
public class MVideoView extends FrameLayout {

    private static final String TAG = "MVideoView --- >";

    /**
     * Read by getPlayer on every call, so changing it after playback has begun sends later calls
     * to a different player.
     */
    private boolean instancePlayer = false;//是否单例模式

    private ImageView ivPlayer;
    private ImageView ivCover;
    private SeekBar sbProgress;
    private FrameLayout.LayoutParams videoLP;
    private TXCloudVideoView txCloudVideoView;//腾讯云

    private String mVideoPath = "";//播放地址
    private MPlayerCallback mPlayerCallback;//播放回调
    private MTxVodPlayer mTxVodPlayer;

    /**
     * Used only by the one-argument startPlay; the two-argument form takes its own flag.
     */
    private boolean autoPlay = false;//自动播放
    /**
     * Both stay 0 until setSize; with 0 and 0, setCover takes the center-crop branch and startPlay
     * picks the adjust-resolution render mode.
     */
    private int videoWidth = 0;//视频尺寸
    private int videoHeight = 0;
    /**
     * When false, pausePlay, resumePlay and startPlay leave the play icon's visibility alone.
     */
    private boolean showPlayIcon = true;//是否显示播放按钮
    private boolean click = true;//是否点击控制播放/暂停

    public MVideoView(@NonNull Context context) {
        super(context);
        init();
    }

    public MVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Installed as the click listener by showClick; the player's current state decides whether a
     * tap pauses or resumes.
     */
    private void togglePlay(View v) {
        if (isPlaying()) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    private void init() {
        // Shared by all four constructors; clearing children first leaves the view holding only
        // the freshly inflated layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout.base_video_view, this);
        ivCover = findViewById(R.id.iv_cover);
        txCloudVideoView = findViewById(R.id.tx_cloud_video);
        ivPlayer = findViewById(R.id.iv_play);
        sbProgress = findViewById(R.id.sb_progress);

        txCloudVideoView.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The bar holds the values given to onProgress; integer division by 1000 turns
                // them into the whole-number argument of seek, so 15999 seeks to 15. A drag on a
                // paused video also resumes it.
                seek(seekBar.getProgress() / 1000);
                if (!isPlaying()) {
                    resumePlay();
                }
            }
        });
    }

    /**
     * 获取视频总时长
     */
    public int getDuration() {
        return getPlayer().getSeconds();
    }

    /**
     * 播放器
     */
    public MTxVodPlayer getPlayer() {
        LogUtils.e(TAG + "是否单利模式：" + instancePlayer);
        // Shared mode returns the same MTxVodPlayer for every view; otherwise each view creates
        // its own on first use and reuses it afterwards.
        if (instancePlayer) {
            return MTxVodPlayer.getInstance();
        } else {
            if (mTxVodPlayer == null) {
                mTxVodPlayer = new MTxVodPlayer();
            }
            return mTxVodPlayer;
        }
    }

    /**
     * 隐藏默认图
     */
    public void hideDefault() {
        if (ivCover.getVisibility() == View.GONE) {
            return;
        }
        ivCover.setVisibility(View.GONE);
    }

    /**
     * 配置
     */
    public void initConfig(@NonNull MVideoConfig videoConfig) {
        getPlayer().config(videoConfig);
    }

    /**
     * 是否循环播放
     */
    public boolean isLoop() {
        return getPlayer().isLoopPlay();
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return getPlayer().isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pausePlay() {
        getPlayer().pausePlay();
        // The icon is shown on pause and hidden on resume, so it appears only while a tap would
        // start playback.
        if (showPlayIcon) {
            ViewUtil.showHideView(ivPlayer, true);
        }
    }

    /**
     * 继续播放
     */
    public void resumePlay() {
        getPlayer().resumePlay();
        if (showPlayIcon) {
            ViewUtil.showHideView(ivPlayer, false);
        }
    }

    /**
     * 视频跳转
     */
    public void seek(int second) {
        getPlayer().seek(second);
    }

    /**
     * 设置自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Pushed to the player at once and also kept for the one-argument startPlay.
        getPlayer().setAutoPlay(autoPlay);
    }

    /**
     * 设置默认图
     */
    public void setCover(String url) {
        // A null or empty url hides the cover instead of loading anything.
        if (TextUtils.isEmpty(url)) {
            ivCover.setVisibility(View.GONE);
            return;
        }
        // Landscape sizes fit the whole image inside the view; portrait, square or unset sizes
        // crop it to fill.
        if (videoWidth > videoHeight) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                    .centerInside(true)
                    .centerCrop(false)
                    .animation(true)
                    .noError()
                    .build(), ivCover);
        } else {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                    .centerInside(false)
                    .centerCrop(true)
                    .animation(true)
                    .noError()
                    .build(), ivCover);
        }
    }

    /**
     * 设置默认背景
     */
    public void setDefaultResId(@DrawableRes int drawableRes) {
        setBackgroundResource(drawableRes);
    }

    /**
     * 设置是否单实例模式，如果为单实例，其他的实例播放逻辑将被全局实例覆盖
     */
    public void setInstancePlayer(boolean instancePlayer) {
        this.instancePlayer = instancePlayer;
    }

    /**
     * 设置是否循环播放
     */
    public void setLoop(boolean loop) {
        getPlayer().setLoopPlay(loop);
    }

    /**
     * 静音
     */
    public void setMute(boolean mute) {
        getPlayer().setMute(mute);
    }

    /**
     * 播放回调
     */
    public void setPlayerCallback(MPlayerCallback mPlayerCallback) {
        this.mPlayerCallback = mPlayerCallback;
    }

    /**
     * 设置播放图标，如果resId大于0，showPlayIcon无效
     */
    public void setPlayerIcon(int resId) {
        // A positive id only changes the icon's drawable; zero or a negative id hides the icon,
        // but only while showPlayIcon is true.
        if (resId > 0) {
            ivPlayer.setBackgroundResource(resId);
        } else {
            if (showPlayIcon) {
                ivPlayer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置视频的尺寸
     */
    public void setSize(int width, int height) {
        int screenWidth = UIUtil.getScreenWidth();
        int screenHeight = UIUtil.getScreenHeight();
        // Landscape keeps the aspect ratio at full screen width, e.g. 1920 by 1080 on a 1080-wide
        // screen gives 1080 by 607 after truncation; portrait or square takes the full screen
        // size.
        if (width > height) {
            videoWidth = screenWidth;
            videoHeight = (int) (screenWidth * 1f / width * height);
        } else {
            videoWidth = screenWidth;
            videoHeight = screenHeight;
        }
    }

    /**
     * 显示点击事件
     */
    public void showClick(boolean click) {
        this.click = click;
        // Passing false only stores the flag; a listener attached by an earlier true call stays in
        // place.
        if (click) {
            setOnClickListener(this::togglePlay);
        }
    }

    /**
     * 显示默认图
     */
    public void showDefault() {
        if (ivCover.getVisibility() == View.VISIBLE) {
            return;
        }
        ivCover.setVisibility(View.VISIBLE);
    }

    /**
     * 是否显示播放按钮
     */
    public void showPlayIcon(boolean showPlayIcon) {
        this.showPlayIcon = showPlayIcon;
    }

    /**
     * 显示进度
     */
    public void showSeek(boolean visible) {
        ViewUtil.showHideView(sbProgress, visible);
    }

    /**
     * 播放
     */
    public void startPlay(final String url) {
        // Uses the flag from setAutoPlay, false by default, and discards the status code.
        startPlay(url, autoPlay);
    }

    public void startPlayAn() {
        if (txCloudVideoView != null) {
            // alphaBy(0) followed by alpha(1) leaves a fade to full opacity; stopPlayAn runs the
            // reverse fade to 0.
            txCloudVideoView.animate().alphaBy(0).alpha(1).start();
        }
    }

    /**
     * @param clearLastState true清除上一帧画面; false 不清除
     */
    public void stopPlay(boolean clearLastState) {
        // Fades the surface out, stops the player, then destroys the surface; any exception thrown
        // by onDestroy is ignored.
        stopPlayAn();
        getPlayer().stopPlay(clearLastState);
        try {
            txCloudVideoView.onDestroy();
        } catch (Exception e) {
        }
    }

    public void stopPlayAn() {
        if (txCloudVideoView != null) {
            txCloudVideoView.animate().alphaBy(1).alpha(0).start();
        }
    }

    /**
     * 播放
     *
     * @return -1 表示失败
     */
    public int startPlay(final String videoPath, boolean auto) {
        this.mVideoPath = videoPath;
        startPlayAn();
        if (showPlayIcon) {
            // The icon is shown only when not auto-playing, so a paused first frame still invites
            // a tap.
            ViewUtil.showHideView(ivPlayer, !auto);
        }
        // Landscape or square sizes, including the unset 0 by 0, adjust to the video's resolution;
        // portrait sizes fill the screen.
        getPlayer().setRenderMode(videoWidth >= videoHeight ? TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION : TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        // Ends any stream from an earlier call before the new auto-play flag and listener are
        // applied.
        getPlayer().stopPlay();
        getPlayer().setAutoPlay(auto);
        // The listener reads mPlayerCallback at each event instead of capturing it, so a callback
        // set after this call still receives events, and a null callback turns each relay into a
        // no-op.
        getPlayer().setListener(new MPlayerCallback() {

            @Override
            public void onBegin(int duration) {
                if (mPlayerCallback != null) {
                    mPlayerCallback.onBegin(duration);
                }
            }

            @Override
            public void onEnd() {
                if (mPlayerCallback != null) {
                    mPlayerCallback.onEnd();
                }
            }

            @Override
            public void onLoading(boolean loading) {
                if (mPlayerCallback != null) {
                    mPlayerCallback.onLoading(loading);
                }
            }

            @Override
            public void onPrepared(int duration) {
                if (!auto) {
                    getPlayer().seek(0);//第一次加载暂停，跳转到0（媒体资源第一秒的画面）
                }
                if (mPlayerCallback != null) {
                    mPlayerCallback.onPrepared(duration);
                }
            }

            @Override
            public void onProgress(int progress, int buff, int dur) {
                // The bar's maximum follows the reported duration on every tick; a duration of
                // zero or less resets progress to 0 so the bar shows empty.
                sbProgress.setMax(dur);
                if (dur > 0) {
                    sbProgress.setProgress(progress);
                } else {
                    sbProgress.setProgress(0);
                }
                if (mPlayerCallback != null) {
                    mPlayerCallback.onProgress(progress, buff, dur);
                }
            }

            @Override
            public void playFail() {
                if (mPlayerCallback != null) {
                    mPlayerCallback.playFail();
                }
            }
        });
        // Returns the player's status code, -1 meaning failure; VideoPlayRequest.start passes it
        // through.
        return getPlayer().startPlay(txCloudVideoView, mVideoPath);
    }
}
