/*
 * Wraps one process-wide TXLivePusher, created lazily on the application context. The state
 * listener is remembered so a recreated pusher gets it. pushing records whether the last
 * startPusher returned 0, and onResume resumes only in that case. stopPusher(true) drops both the
 * pusher and the listener. After that, the next call creates a fresh pusher with no listener until
 * setLivePusherStateListener is called again.
 */
package com.torbenia.wwdz.live.sdk;

import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.live.view.LiveTXVideoView;

/**
 * 推流器，全局一个：摄像头预览、推流、重推、缩放、切换摄像头、停止
 */
public class LivePusher {

    private static LivePusher instance;

    private TXLivePusher txLivePusher;

    private LivePusherStateListenerImpl livePusherStateListener;

    private boolean pushing;

    public static void log(String msg) {
    }

    public static LivePusher getInstance() {
        if (instance == null) {
            // Double-checked locking creates the single instance once, even if two threads race on
            // the first call.
            synchronized (LivePusher.class) {
                if (instance == null) {
                    instance = new LivePusher();
                }
            }
        }
        return instance;
    }

    private TXLivePusher getPusher() {
        // The listener given here is the current field, which is null until
        // setLivePusherStateListener runs.
        if (txLivePusher == null) {
            txLivePusher = new TXLivePusher(AppUtil.get().getApplication());
            txLivePusher.setPushListener(livePusherStateListener);
        }
        return txLivePusher;
    }

    /**
     * Each call builds a new TXLivePushConfig from the given values and creates the pusher if none
     * exists yet.
     */
    public void initPushConfig(LivePusherConfig config) {
        TXLivePushConfig pushConfig = new TXLivePushConfig();
        pushConfig.setVideoResolution(config.videoResolution);
        pushConfig.setVideoFPS(config.videoFps);
        pushConfig.setFrontCamera(config.frontCamera);
        pushConfig.setTouchFocus(config.touchFocus);
        getPusher().setConfig(pushConfig);
    }

    public void setLivePusherStateListener(LivePusherStateListenerImpl listener) {
        livePusherStateListener = listener;
        // Also applied to the pusher at once, which creates it if absent.
        getPusher().setPushListener(listener);
    }

    public LivePusherStateListenerImpl getLivePusherStateListener() {
        return livePusherStateListener;
    }

    public void startCameraPreview(LiveTXVideoView videoView) {
        log("开启预览");
        getPusher().startCameraPreview(videoView);
    }

    public void startPusher(String pushUrl) {
        int result = getPusher().startPusher(pushUrl);
        // 0 means the start was accepted. Any other code leaves pushing false, so onResume will
        // not resume.
        pushing = result == 0;
        log("开始推流：" + pushUrl + "(" + result + ")");
    }

    /**
     * 停止当前推流后用新地址重新推流
     */
    public void pushRetry(String pushUrl) {
        // Stopping first lets the new URL start cleanly. pushing is then set from the new start's
        // result.
        getPusher().stopPusher();
        startPusher(pushUrl);
    }

    public void onResume() {
        if (pushing) {
            getPusher().resumePusher();
        }
    }

    public void setZoom(int zoom) {
        // setZoom runs inside the log argument, so it executes whatever log does with the text.
        log("缩放：" + zoom + "(" + getPusher().setZoom(zoom) + ")");
    }

    public void switchCamera() {
        getPusher().switchCamera();
    }

    /**
     * 停止推流；isDestroy 为真时同时关闭预览并释放推流器和回调
     */
    public void stopPusher(boolean isDestroy) {
        // Cleared before the null check, so the flag resets even when no pusher exists.
        pushing = false;
        if (txLivePusher == null) {
            return;
        }
        txLivePusher.stopPusher();
        if (isDestroy) {
            // After release, getPusher builds a new pusher whose listener stays null until one is
            // set again.
            txLivePusher.stopCameraPreview(true);
            txLivePusher.setPushListener(null);
            txLivePusher = null;
            livePusherStateListener = null;
        }
    }
}
