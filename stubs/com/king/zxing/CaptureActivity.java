// Stand-in for ZXingLite 1.x (com.king.zxing, not served; the camera is a device): the scanning activity base.
// It shows getLayoutId() and keeps the scan settings; no camera preview or decoding runs, so a result comes
// only through onResultCallback.
package com.king.zxing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.camera.CameraManager;

public class CaptureActivity extends AppCompatActivity {

    private final CaptureHelper captureHelper = new CaptureHelper();
    private final CameraManager cameraManager = new CameraManager();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** A decoded text; returning true keeps the library from handling it further. */
    public boolean onResultCallback(String result) {
        return false;
    }
}
