/*
 * Holds one playback setup, built with Builder and bound to an MVideoView by into, and hands
 * itself to VideoManager for every command, which acts only while this object is the current
 * request. start registers it as an observer of the given lifecycle, so ON_DESTROY stops playback
 * and releases the view.
 */
package com.torbenia.wwdz.common.videoview;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 视频播放请求
 * 传入视频播放界面，命令视频播放相关
 */
@Deprecated
public class VideoPlayRequest implements LifecycleEventObserver {

    private static final String TAG = "VideoPlayRequest --- >";

    private static void log(String msg) {
        VideoManager.log(msg);
    }

    /**
     * 应用场景
     */
    public final VideoScene scene;
    //生命周期
    public final Lifecycle lifecycle;
    //播放界面
    public final MVideoView mVideoView;
    //播放链接
    public final String playUrl;
    //封面链接
    public final String coverUrl;
    //是否单例播放，影响后续播放逻辑是全局或局部（一个view）
    public final boolean instancePlayer;
    //播放回调
    public final MPlayerCallback playListener;
    //播放音量监听
    public final IPlayerVolumeCallback iPlayerVolumeCallback;
    //是否显示seek
    public final boolean showSeek;
    //是否能点击
    public final boolean showClick;
    //是否静音
    public final boolean mute;
    //是否自动播放
    public final boolean autoPlay;

    /**
     * Copies each builder field into final fields, so later builder changes do not affect a built
     * request; the view comes from into.
     */
    private VideoPlayRequest(Builder builder, MVideoView mVideoView) {
        this.lifecycle = builder.lifecycle;
        this.mVideoView = mVideoView;
        this.scene = builder.scene;
        this.mute = builder.mute;
        this.playUrl = builder.playUrl;
        this.coverUrl = builder.coverUrl;
        this.playListener = builder.playListener;
        this.iPlayerVolumeCallback = builder.iPlayerVolumeCallback;
        this.showSeek = builder.showSeek;
        this.showClick = builder.showClick;
        this.instancePlayer = builder.instancePlayer;
        this.autoPlay = builder.autoPlay;
    }

    public void destroyPlay() {
        // Removing the observer first keeps a later lifecycle event from calling back; the
        // releasing stop clears the last frame and drops VideoManager's view reference, and does
        // nothing if another request has become current.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        VideoManager.stopPlay(this, true);
    }

    /**
     * 静音
     */
    public void mute(boolean mute) {
        VideoManager.mute(mute, this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        log("生命周期 " + event);
        switch (event) {
            // Only ON_DESTROY is handled; other events are logged and ignored, so pausing on
            // ON_PAUSE is left to the owner.
            case ON_DESTROY:
                destroyPlay();
                break;
        }
    }

    /**
     * 暂停播放
     */
    public void pause() {
        VideoManager.pausePlay(this);
    }

    /**
     * 继续播放
     */
    public void resume() {
        VideoManager.resumePlay(this);
    }

    /**
     * 开始播放
     * 生命周期onDestroy时销毁
     */
    public int start() {
        if (lifecycle != null) {
            // Added before play, so even a start that fails is torn down on ON_DESTROY.
            lifecycle.addObserver(this);
        }
        try {
            return VideoManager.play(this);
        } catch (Throwable t) {
            log(t.getMessage());
            return -1;
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Keeps VideoManager's reference to the view; only the current request entry is cleared.
        stop(false);
    }

    /**
     * 停止播放
     *
     * @param release 是否释放view
     */
    public void stop(boolean release) {
        log("手动 stop");
        VideoManager.stopPlay(this, release);
    }

    public static class Builder {

        private final Lifecycle lifecycle;

        private String playUrl;
        private String coverUrl;
        private MPlayerCallback playListener;
        private IPlayerVolumeCallback iPlayerVolumeCallback;
        private boolean instancePlayer;
        private boolean mute;
        private boolean showSeek;
        private boolean showClick;
        /**
         * Defaults: list scene and auto-play on; mute, seek bar, click toggle and shared player
         * stay off unless set.
         */
        private VideoScene scene = VideoScene.LIST; //场景列表
        private boolean autoPlay = true;

        /**
         * @param lifecycle 可以传null，则请把VideoRequest置为成员变量并且调用 {@link VideoPlayRequest#destroyPlay()}
         */
        public Builder(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public Builder coverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        /**
         * Each call creates a new request; since VideoManager compares by reference, two requests
         * from the same builder count as different.
         */
        public VideoPlayRequest into(MVideoView mVideoView) {
            return new VideoPlayRequest(this, mVideoView);
        }

        public Builder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder playListener(MPlayerCallback playListener) {
            this.playListener = playListener;
            return this;
        }

        public Builder playUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public Builder scene(VideoScene scene) {
            this.scene = scene;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setInstancePlayer(boolean instancePlayer) {
            this.instancePlayer = instancePlayer;
            return this;
        }

        public Builder setPlayerVolumeCallback(IPlayerVolumeCallback callback) {
            this.iPlayerVolumeCallback = callback;
            return this;
        }

        public Builder setShowClick(boolean showClick) {
            this.showClick = showClick;
            return this;
        }

        public Builder setShowSeek(boolean showSeek) {
            this.showSeek = showSeek;
            return this;
        }
    }
}
