/*
 * Scan page built on the com.king.zxing CaptureActivity. goCustomCapture opens it through the
 * router for a result and can pass a serial number. onResultCallback sends back the first
 * non-empty scan text together with that same number, then finishes. onCreate tunes the base
 * class's CaptureHelper after super.onCreate has set up the page. The ivTorch button switches the
 * camera torch on or off and keeps that on/off state only in the button's selected flag.
 */
package com.torbenia.wwdz.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.zxing.CaptureActivity;
import com.king.zxing.CaptureHelper;
import com.king.zxing.camera.FrontLightMode;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 类描述 自定义扫码页面，可自定义闪光灯，并返回结果
 **/
@Route(path = "/common/activity/capture")
public class CustomCaptureActivity extends CaptureActivity implements View.OnClickListener {
    private static final String TAG = "CustomCaptureActivity";
    /**
     * Intent extra key under which the scanned text is returned to the caller.
     */
    public static final String RESULT_KEY = "result_key";
    /**
     * Used both as the incoming extra and the outgoing result extra, so a caller with several scan
     * targets can tell which one the result belongs to.
     */
    public static final String SERIAL_NUMBER_KEY = "serialNumber";
    /**
     * Request code passed to the router in goCustomCapture, so callers match 333 when reading the
     * result.
     */
    public static final int REQUEST_CODE = 333;

    private SurfaceView previewView;
    private EditText etSourceCode;
    private TextView tvSourceCodeHandOver;
    private LinearLayout llSourceCode;

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_custom_capture;
    }

    /**
     * 初始化视图，并配置扫码参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the base class builds the page from getLayoutId(), so the findViewById
        // calls below depend on it.
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();

        etSourceCode = findViewById(R.id.et_source_code);
        llSourceCode = findViewById(R.id.ll_source_code);
        tvSourceCodeHandOver = findViewById(R.id.tv_source_code_hand_over);
        previewView = findViewById(R.id.surfaceView);
        findViewById(R.id.ivTorch).setOnClickListener(this);
        // 显式初始化并配置CaptureHelper
        CaptureHelper captureHelper = getCaptureHelper();
        captureHelper.vibrate(true);
        // 1000 lux is the ambient brightness the helper treats as bright enough, which the AUTO
        // front light mode below uses to decide on the light.
        captureHelper.brightEnoughLux(1000f);
        captureHelper.supportAutoZoom(true);
        captureHelper.frontLightMode(FrontLightMode.AUTO); // 闪光灯模式
        captureHelper.playBeep(true);

    }

    @Override
    public void onClick(View v) {
        // Only the torch view is registered with this listener, so other ids fall through without
        // any action.
        if (v.getId() == R.id.ivTorch) {
            clickFlash(v);
        }
    }

    /**
     * 点击闪光灯
     */
    private void clickFlash(View v) {
        // isSelected 表示是按钮开关状态  true-开，false-关
        if (v.isSelected()) {
            offFlash();
            // 状态置为关
            v.setSelected(false);
        } else {
            openFlash();
            // 状态置为开
            v.setSelected(true);
        }
    }

    /**
     * 扫描结果回调方法
     */
    @Override
    public boolean onResultCallback(String result) {
        // Empty scan text is ignored and the page stays open; otherwise the serial number is read
        // back from the launching intent, defaulting to -1 when absent, and returned with the
        // text.
        if (!TextUtils.isEmpty(result)) {
            int intExtra = getIntent().getIntExtra(SERIAL_NUMBER_KEY, -1);
            Intent intent = new Intent();
            intent.putExtra(RESULT_KEY, result);
            intent.putExtra(SERIAL_NUMBER_KEY, intExtra);
            setResult(RESULT_OK, intent);
            finish();
        }

        // Returns false in both cases, so the result is never reported as intercepted to the
        // capture helper.
        return false;
    }


    /**
     * 打开 相机 闪光灯
     */
    public void openFlash() {
        // Any failure, including having no open camera yet, is caught and only logged, and the
        // button's selected flag is still switched by clickFlash.
        try {
            Camera camera = getCameraManager().getOpenCamera().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                // FLASH_MODE_TORCH keeps the flash lit continuously rather than firing only for a
                // picture.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            LogUtils.e(TAG + "开启闪光灯失败" + e.getMessage());
        }
    }

    /**
     * 关闭 相机 闪光灯
     */
    private void offFlash() {
        try {
            Camera camera = getCameraManager().getOpenCamera().getCamera();
            if (camera != null) {
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
        } catch (Exception e) {
            LogUtils.e(TAG + "关闭闪光灯失败" + e.getMessage());
        }
    }

    public static void goCustomCapture(Activity mActivity) {
        // -1 is the same value onResultCallback falls back to when no serial number was passed.
        goCustomCapture(mActivity, -1);
    }

    public static void goCustomCapture(Activity mActivity, int serialNumber) {
        Bundle bundle = new Bundle();
        bundle.putInt(SERIAL_NUMBER_KEY, serialNumber);
        // Path string must match this class's @Route path for the router to resolve it.
        RouterUtil.get().navigation(mActivity, "/common/activity/capture", bundle, REQUEST_CODE, null);
    }

}
