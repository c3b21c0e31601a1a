// Stand-in for Tencent LiteAV's TXLivePlayer (com.tencent.rtmp; a native live-stream decoder and renderer, whose
// served jar can't load on the JVM). A plain player: it keeps the url, view, mute and play state, and reports on
// the main thread what a stream that starts reports (2001 connected, 2004 play begins, 2003 first frame);
// nothing is fetched or decoded.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private TXCloudVideoView view;
    private ITXLivePlayListener listener;
    private String url;
    private boolean playing;
    private boolean mute;
    private boolean hardwareDecode;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    /** 0 when the stream starts; -1 for an empty url, -2 for a url the play type doesn't take. */
    public int startPlay(String playUrl, int playType) {
        if (TextUtils.isEmpty(playUrl)) {
            return -1;
        }
        boolean http = playUrl.startsWith("http://") || playUrl.startsWith("https://");
        if (playType == PLAY_TYPE_LIVE_FLV && !http || playType == PLAY_TYPE_LIVE_RTMP && !playUrl.startsWith("rtmp://")) {
            return -2;
        }
        url = playUrl;
        playing = true;
        event(2001);
        event(2004);
        event(2003);
        return 0;
    }

    private void event(int code) {
        String playUrl = url;
        main.post(() -> {
            if (playing && playUrl.equals(url) && listener != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", playUrl);
                listener.onPlayEvent(code, param);
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }
}
