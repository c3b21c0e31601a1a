// Stand-in for ZXingLite 1.x (com.king.zxing, not served): the camera a CameraManager opened.
package com.king.zxing.camera.open;

import android.hardware.Camera;

public class OpenCamera {

    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
