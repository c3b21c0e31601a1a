// Stand-in for Tencent LiteAV's TXLivePusher (com.tencent.rtmp; camera capture and a native encoder/uploader, a
// device, whose served jar can't load on the JVM). A plain pusher: it keeps the preview view, the camera side,
// zoom and url, and reports on the main thread what a device reports (1003 camera open on preview;
// 1001 connected and 1002 push begins on start); nothing is captured or sent.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView preview;
    private String url;
    private int zoom = 1;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        event(1003);
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    /** 0 when pushing starts; -1 for an empty url. */
    public int startPusher(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            return -1;
        }
        url = pushUrl;
        event(1001);
        event(1002);
        return 0;
    }

    public void stopPusher() {
        url = null;
    }

    public void resumePusher() {
    }

    public void switchCamera() {
        config.frontCamera = !config.frontCamera;
        zoom = 1;
    }

    public boolean setZoom(int value) {
        if (value < 1) {
            return false;
        }
        zoom = value;
        return true;
    }

    private void event(int code) {
        main.post(() -> {
            if (listener != null) {
                listener.onPushEvent(code, new Bundle());
            }
        });
    }
}
