/*
 * Route tool screen registered at /efficiency/routekit: a typed path or a scanned QR code result
 * is passed to RouterUtil for navigation. Tapping the scan icon checks camera permission, requests
 * it if missing, or starts a scanner activity found by class name. The scanner's result returns
 * through onActivityResult and goes through the same route method, which skips empty text.
 */
package com.torbenia.wwdz.efficiency.routekit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.efficiency.databinding.EfficiencyActivityRouterKitBinding;
import com.torbenia.wwdz.wwdznet.utils.ToastUtil;

@Route(path = "/efficiency/routekit")
public class RouterKitActivity extends BaseActivity<RouteKitContact.Present, EfficiencyActivityRouterKitBinding> {


    /**
     * 调用照相机返回码
     */
    private static final int REQUEST_CAMERA = 2;
    /**
     * Request code for the scanner launch, checked in onActivityResult; distinct from the
     * permission request code 2.
     */
    private static final int REQUEST_SACN = 3;

    /**
     * 照相机权限
     */
    private static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};

    private void onScanClick(View view) {
        qrCode();
    }

    private void onRouteClick(View view) {
        route(binding.edRouteContent.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.imScan.setOnClickListener(view -> onScanClick(view));
        binding.txRoute.setOnClickListener(view -> onRouteClick(view));
    }

    /**
     * 判断相机权限
     */
    private boolean ownPermissionCheck() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void qrCode() {
        if (!ownPermissionCheck()) {
            // Runtime requests exist only from API 23; below that, a missing permission leads to
            // no request and no scan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(PERMISSIONS_CAMERA, REQUEST_CAMERA);
            }
        } else {
            try {
                // The scanner is loaded by name at run time, so if the class is not on the
                // classpath the exception is printed and nothing opens.
                Class clazz = getClassLoader().loadClass("com.didichuxing.doraemonkit.zxing.activity.CaptureActivity");
                Intent intent = new Intent(this, clazz);
                startActivityForResult(intent, REQUEST_SACN);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void route(String path) {
        if (!TextUtils.isEmpty(path)) {
            RouterUtil.get().navigation(path);
        }
    }

    /**
     * 返回结果接受
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled scans and other request codes are ignored; the scanner is expected to put its
        // text under the result extra.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SACN) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            route(result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            // One toast per denied entry; with only the camera permission requested, at most one
            // appears. Granting does not start a scan, so the icon must be tapped again.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    //提示去开启权限
                    ToastUtil.toastShortMessage(this, "请打开权限");
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
