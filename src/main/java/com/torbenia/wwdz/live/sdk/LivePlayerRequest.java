/*
 * Bundles a play URL, player config, options and a target TXCloudVideoView into one object, built
 * only through Builder.into. start, pause, resume, stop and setMute each pass this object to the
 * static LivePlayerManager, so any shared playback state lives there. When a Lifecycle is given,
 * the constructor registers an observer that calls stop(true) on ON_DESTROY. clear removes that
 * observer. Fields stay public and can be changed after the object is built.
 */
package com.torbenia.wwdz.live.sdk;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 一次播放请求：播放地址、播放配置和显示的 view。播放、暂停、恢复、停止都交给 LivePlayerManager，
 * 只有当前请求生效；页面销毁时自动停止。
 */
public class LivePlayerRequest {

    private final Lifecycle lifecycle;
    public TXLivePlayConfig config;
    public String playUrl;
    public int playType;
    public boolean mute;
    /**
     * No Builder setter exists for this, so it stays true unless the field is written directly.
     */
    public boolean supportVoice = true;
    public LiveScene scene = LiveScene.DETAIL;
    public boolean enableHardwareDecode;
    public boolean autoSwitchHardwareDecode;
    public boolean cleanPlay;
    public TXCloudVideoView videoView;
    public ITXLivePlayListener playListener;
    public LivePlayStateListener playStateListener;

    /**
     * Kept in a field so clear can remove the same instance it registered. A destroyed owner
     * always stops with cleanPlay true.
     */
    private final LifecycleEventObserver lifecycleObserver = (LifecycleOwner source, Lifecycle.Event event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            stop(true);
        }
    };

    /**
     * playStateListener and supportVoice are not copied from the builder, so they keep their field
     * defaults. With a null lifecycle, nothing stops playback automatically.
     */
    private LivePlayerRequest(Builder builder) {
        lifecycle = builder.lifecycle;
        config = builder.config;
        playUrl = builder.playUrl;
        playType = builder.playType;
        mute = builder.mute;
        scene = builder.scene;
        enableHardwareDecode = builder.enableHardwareDecode;
        autoSwitchHardwareDecode = builder.autoSwitchHardwareDecode;
        cleanPlay = builder.cleanPlay;
        videoView = builder.videoView;
        playListener = builder.playListener;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int start() {
        // Returns whatever int LivePlayerManager.play reports for this request.
        return LivePlayerManager.play(this);
    }

    public void pause() {
        LivePlayerManager.pause(this);
    }

    public boolean resume() {
        return LivePlayerManager.resume(this);
    }

    /**
     * The parameter shadows the cleanPlay field: the argument is passed on, and the field set by
     * the Builder is not read here.
     */
    public void stop(boolean cleanPlay) {
        LivePlayerManager.stop(this, cleanPlay);
    }

    public void setMute(boolean mute) {
        // The field is updated before the manager call, so later reads of mute match the last
        // value requested.
        this.mute = mute;
        LivePlayerManager.mute(mute, this);
    }

    /**
     * 前后台切换：进入后台暂停，回到前台恢复
     */
    public void onAppBackground(boolean background) {
        if (background) {
            pause();
        } else {
            // The boolean result of resume is dropped here.
            resume();
        }
    }

    /**
     * 请求被停止时清理：解除生命周期监听，clearListener 为真时同时丢弃事件监听
     */
    public void clear(boolean clearListener) {
        // After removal, the owner's ON_DESTROY no longer calls stop for this request.
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
        }
        if (clearListener) {
            playListener = null;
            playStateListener = null;
        }
    }

    /**
     * An overload taking LivePlayerRequest that compares identity. Calls typed as Object still
     * reach Object.equals, which also compares identity, so the two agree.
     */
    public boolean equals(LivePlayerRequest request) {
        return this == request;
    }

    /**
     * Defaults: scene DETAIL, playType 0, every boolean false, every reference null. The lifecycle
     * is fixed at construction.
     */
    public static class Builder {
        private final Lifecycle lifecycle;
        private TXLivePlayConfig config;
        private String playUrl;
        private int playType;
        private boolean mute;
        private LiveScene scene = LiveScene.DETAIL;
        private boolean enableHardwareDecode;
        private boolean autoSwitchHardwareDecode;
        private boolean cleanPlay;
        private TXCloudVideoView videoView;
        private ITXLivePlayListener playListener;

        public Builder(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        public Builder config(TXLivePlayConfig config) {
            this.config = config;
            return this;
        }

        public Builder playUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }

        public Builder playType(int playType) {
            this.playType = playType;
            return this;
        }

        public Builder mute(boolean mute) {
            this.mute = mute;
            return this;
        }

        /**
         * scene must not be null; the annotation marks null as unsupported here.
         */
        public Builder scene(@NonNull LiveScene scene) {
            this.scene = scene;
            return this;
        }

        public Builder enableHardwareDecode(boolean enableHardwareDecode) {
            this.enableHardwareDecode = enableHardwareDecode;
            return this;
        }

        public Builder autoSwitchHardwareDecode(boolean autoSwitchHardwareDecode) {
            this.autoSwitchHardwareDecode = autoSwitchHardwareDecode;
            return this;
        }

        public Builder cleanPlay(boolean cleanPlay) {
            this.cleanPlay = cleanPlay;
            return this;
        }

        public Builder playListener(ITXLivePlayListener playListener) {
            this.playListener = playListener;
            return this;
        }

        /**
         * 绑定显示的 view，生成请求（不会自动开始播放，需调用 start）
         */
        public LivePlayerRequest into(TXCloudVideoView videoView) {
            // Each into call builds a separate request and, with a lifecycle, registers one more
            // observer, so calling it twice gives two independent requests.
            this.videoView = videoView;
            return new LivePlayerRequest(this);
        }
    }
}
