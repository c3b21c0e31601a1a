// Stand-in for Tencent LiteAV's TXVodPlayer (com.tencent.rtmp; the on-demand player, a native decoder and
// renderer, a device; the served jar's classes fail the JVM's verifier). A plain player: it keeps the address,
// play and loop state, and reports a start as the SDK does (prepared 2013, then begin 2004 when it plays
// by itself) on the main thread; no media is decoded, so the duration is 0.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private String playUrl;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean loop;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        playUrl = url;
        playing = autoPlay;
        main.post(() -> {
            if (listener != null && url.equals(playUrl)) {
                listener.onPlayEvent(this, 2013, new Bundle());
                if (playing) {
                    listener.onPlayEvent(this, 2004, new Bundle());
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playUrl = null;
        playing = false;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = playUrl != null;
    }

    public void seek(int seconds) {
    }

    public void seek(float seconds) {
    }

    public float getDuration() {
        return 0;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setRenderMode(int mode) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    public void setMute(boolean mute) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public boolean setRequestAudioFocus(boolean requestFocus) {
        return true;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }
}
