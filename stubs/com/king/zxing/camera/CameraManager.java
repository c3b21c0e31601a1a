// Stand-in for ZXingLite 1.x (com.king.zxing, not served; the camera is a device): with no device camera the
// open camera holds none.
package com.king.zxing.camera;

import com.king.zxing.camera.open.OpenCamera;

public class CameraManager {

    private final OpenCamera openCamera = new OpenCamera(null);

    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
