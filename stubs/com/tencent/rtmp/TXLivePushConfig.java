// Stand-in for Tencent LiteAV's TXLivePushConfig (com.tencent.rtmp; the served LiteAV jar's classes can't load on
// the JVM): keeps the video settings the pusher is given.
package com.tencent.rtmp;

public class TXLivePushConfig {

    int videoResolution = 1;
    int videoFps = 20;
    boolean frontCamera = true;
    boolean touchFocus = true;

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setVideoFPS(int fps) {
        videoFps = fps;
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }
}
