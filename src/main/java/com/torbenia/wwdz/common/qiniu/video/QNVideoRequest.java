/*
 * Describes one playback: the URL, mute flag, codec value and callbacks set on the builder, plus
 * the QNVideoView passed to build. start subscribes the request to its Lifecycle and hands it to
 * QNVideoManager.startPlay. pause, resume, mute and isPlaying delegate to the manager's static
 * state. When the host lifecycle reaches ON_PAUSE or ON_DESTROY, destroyPlay unsubscribes, stops
 * the manager's current video and drops both callbacks. After that, the request has no listeners
 * left.
 */
package com.torbenia.wwdz.common.qiniu.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torbenia.wwdz.common.videoview.IPlayerVolumeCallback;

public class QNVideoRequest implements LifecycleEventObserver {
    private static final String TAG = "QNVideoRequest --- >";
    public final Lifecycle lifecycle;
    public final boolean mute;
    public final String playUrl;
    public final String coverUrl;
    public final QNVideoView qnVideoView;
    /**
     * Not final, because destroyPlay nulls both callbacks, and the manager reads them whenever an
     * event arrives.
     */
    public QNPlayerCallback playListener;
    public IPlayerVolumeCallback iPlayerVolumeCallback;
    public final int mediaCodec;

    public static void log(String msg) {
        QNVideoManager.log(msg);
    }

    public void destroyPlay() {
        destroyPlay(true);
    }

    /**
     * Reports on the manager's current view, which is not necessarily this request's view.
     */
    public boolean isPlaying() {
        return QNVideoManager.isPlaying();
    }

    public void mute(boolean mute) {
        QNVideoManager.mute(mute);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        log(TAG + "生命周期 " + event);
        // ON_PAUSE ends playback fully rather than pausing it, so returning to the page does not
        // resume the video.
        switch (event) {
            case ON_PAUSE:
            case ON_DESTROY:
                destroyPlay();
                break;
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        QNVideoManager.pauseVideo(this);
    }

    /**
     * 继续播放
     */
    public void resume() {
        // Resumes only while this request is still the manager's current one.
        QNVideoManager.start(this);
    }

    /**
     * 开始播放
     */
    public void start() {
        // A null lifecycle skips the automatic stop, which leaves destroyPlay to the caller.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        QNVideoManager.startPlay(this);
    }

    private QNVideoRequest(Builder builder, QNVideoView qnVideoView) {
        this.lifecycle = builder.lifecycle;
        this.mute = builder.mute;
        this.playUrl = builder.playUrl;
        this.coverUrl = builder.coverUrl;
        this.qnVideoView = qnVideoView;
        this.playListener = builder.playListener;
        this.iPlayerVolumeCallback = builder.iPlayerVolumeCallback;
        this.mediaCodec = builder.mediaCodec;
    }

    /**
     * 停止播放
     */
    public void destroyPlay(boolean full) {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
        // Runs before playListener is cleared, so the manager's onStopPlay can still reach it when
        // this request is current.
        QNVideoManager.stopVideo(full);
        if (playListener != null) {
            playListener = null;
        }
        if (iPlayerVolumeCallback != null) {
            iPlayerVolumeCallback = null;
        }
    }

    public static class Builder {
        private IPlayerVolumeCallback iPlayerVolumeCallback;
        private boolean mute;
        /**
         * This value is sent as the mediacodec option when setMediaCodec is never called. mute
         * defaults to false and both URLs to null.
         */
        private int mediaCodec = 2;
        private String coverUrl;
        private String playUrl;
        private QNPlayerCallback playListener;
        private final Lifecycle lifecycle;

        public Builder(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
        }

        /**
         * Each call creates a new request, so one builder can produce several requests with the
         * same settings.
         */
        public QNVideoRequest build(QNVideoView qnVideoView) {
            return new QNVideoRequest(this, qnVideoView);
        }

        public Builder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        public Builder setIPlayerVolumeCallback(IPlayerVolumeCallback iPlayerVolumeCallback) {
            this.iPlayerVolumeCallback = iPlayerVolumeCallback;
            return this;
        }

        public Builder setMediaCodec(int mediaCodec) {
            this.mediaCodec = mediaCodec;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public Builder setPlayListener(QNPlayerCallback playListener) {
            this.playListener = playListener;
            return this;
        }

        public Builder setPlayUrl(String playUrl) {
            this.playUrl = playUrl;
            return this;
        }
    }
}
