/*
 * Checks runtime permissions and, when some are missing, asks for them through PermissionActivity,
 * passing the missing names as the PERMISSION string list extra. The callback variant hands
 * results back through the static PermissionActivity.iPermissionCallback field, so only one
 * pending callback is held at a time and a later request replaces it. It also maps permission
 * names to short Chinese labels and builds the settings prompt dialog from denied results.
 */
package com.torbenia.wwdz.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.torbenia.wwdz.wwdznet.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public static boolean checkHasSelfPermission(Context context, String[] permissions){
        // Returns true when every listed permission is granted; an empty array also gives true.
        List<String> noPermission = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                noPermission.add(permission);
            }
        }
        return noPermission.isEmpty();
    }

    public static void checkSelfPermission(Context context, String[] permissions, IPermissionCallback permissionCallback){
        List<String> noPermission = new ArrayList<>();
        List<PermissionResult> resultArrayList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                noPermission.add(permission);
            } else {
                // Granted permissions are recorded up front, so the final list starts with them
                // and the activity's results are appended after.
                resultArrayList.add(new PermissionResult(permission, true));
            }
        }
        if (noPermission.isEmpty()) {
            if (permissionCallback != null) {
                // All granted: the callback fires at once on the calling thread, and no activity
                // is started.
                permissionCallback.onResult(true, resultArrayList);
            }
        } else {
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putStringArrayListExtra("PERMISSION", (ArrayList<String>) noPermission);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context needs NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            PermissionActivity.iPermissionCallback = new IPermissionCallback() {

                @Override
                public void onResult(boolean success, List<PermissionResult> result) {
                    // Clearing the static field first drops the reference once the result arrives.
                    PermissionActivity.iPermissionCallback = null;
                    if (permissionCallback != null) {
                        resultArrayList.addAll(result);
                        permissionCallback.onResult(success, resultArrayList);
                    }
                }
            };
            context.startActivity(intent);
        }
    }

    // 检查所有权限，缺少时跳转申请
    public static boolean checkSelfPermission(Context context, String[] permissions) {
        // Fire-and-forget variant: it launches the request with no callback and returns false, so
        // the caller learns the outcome only by checking again later.
        List<String> noPermission = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                noPermission.add(permission);
            }
        }
        if (!noPermission.isEmpty()) {
            Intent intent = new Intent(context, PermissionActivity.class);
            intent.putStringArrayListExtra("PERMISSION", (ArrayList<String>) noPermission);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * 根据权限显示权限描述
     */
    public static String getPermissionText(String permission){
        // FEATURE_CAMERA_AUTOFOCUS is a feature string, not a permission, yet it maps to the
        // camera label too.
        if (Manifest.permission.CAMERA.equals(permission) || PackageManager.FEATURE_CAMERA_AUTOFOCUS.equals(permission)) {
            return "相机" ;
        }
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return "文件读写" ;
        }
        if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            return "录音" ;
        }
        if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            return "读取设备信息" ;
        }
        if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)||
                Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission) ) {
            return "位置信息权限" ;
        }
        // Unknown permissions get an empty label, which showPermissionSettingDialog skips.
        return "";
    }

    /**
     * 弹出前往权限设置的提示框
     * @param activity
     * @param permissionList 权限结果列表，其中未授权的权限会被提示
     */
    public static void showPermissionSettingDialog(Activity activity, List<PermissionResult> permissionList) {
        try {
            //获取权限
            StringBuilder builder = new StringBuilder();
            for (int i=0;i<permissionList.size();i++){
                if(!permissionList.get(i).isGranted()){
                    String permission = getPermissionText(permissionList.get(i).getPermission());
                    // The contains check on the built text keeps shared labels, such as the one
                    // for both storage permissions, from repeating.
                    if (!TextUtils.isEmpty(permission) && !builder.toString().contains(permission)){
                        builder.append(permission).append("、");
                    }
                }
            }

            if (! TextUtils.isEmpty(builder)) {
                // Drops the trailing separator: denied CAMERA and WRITE_EXTERNAL_STORAGE build
                // 相机、文件读写、 and leave 相机、文件读写.
                String permission = builder.substring(0, builder.length() - 1);
                if (!TextUtils.isEmpty(permission)) {
                     if (activity.isFinishing()){
                         return;
                     }
                    PermissionTipDialog dialog = PermissionTipDialog.newInstance(permission);
                    // Both dialog buttons then just close the dialog.
                    dialog.setOnCallback(dialog::dismiss);
                    dialog.show(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null list, falls back to a toast with the same settings
            // hint.
            ToastUtil.toastShortMessage(activity,"获取权限失败，请前往[设置-权限管理-收藏集市]并授予权限");
        }
    }


}
