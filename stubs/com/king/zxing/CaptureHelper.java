// Stand-in for ZXingLite 1.x (com.king.zxing, not served): the scan settings of a CaptureActivity, kept as set.
package com.king.zxing;

import com.king.zxing.camera.FrontLightMode;

public class CaptureHelper {

    /**
     * Nothing reads these fields, unlike ZXingLite, which acts on them during a scan (vibration,
     * beep, zoom, torch).
     */
    private boolean vibrate;
    private boolean playBeep;
    private boolean supportAutoZoom;
    private float brightEnoughLux;
    private FrontLightMode frontLightMode = FrontLightMode.OFF;

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public CaptureHelper brightEnoughLux(float brightEnoughLux) {
        this.brightEnoughLux = brightEnoughLux;
        return this;
    }

    public CaptureHelper supportAutoZoom(boolean supportAutoZoom) {
        this.supportAutoZoom = supportAutoZoom;
        return this;
    }

    public CaptureHelper frontLightMode(FrontLightMode frontLightMode) {
        this.frontLightMode = frontLightMode;
        return this;
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }
}
