/*
 * Asks the server whether a newer app exists and decides whether to show UpdateApkDialog.
 * checkUpdate queries the b2b endpoint first and falls back to checkVersion when that request
 * fails or returns an updateAdvice other than 1 or 2. Both paths end in showSelect, which compares
 * versions, then either shows the dialog or finishes early; on an accepted update it asks for
 * storage permission and starts VersionUpdateService. Two static fields are shared across calls:
 * isDownLoad, which stops new prompts once a download has begun, and onUpdateCallback, which is
 * fired and cleared where a check ends without a prompt, on either button tap, or when the
 * fallback request fails.
 */
package com.torbenia.wwdz.common.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.permission.IPermissionCallback;
import com.torbenia.wwdz.common.permission.PermissionResult;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateApkUtil {
    /**
     * Set to true once a download is started here or in UpdateApkDialog; while it is true,
     * showSelect shows nothing.
     */
    public static boolean isDownLoad;
    /**
     * Set by the three-argument checkAppUpdate and cleared right after onFinish, so each stored
     * callback fires at most once.
     */
    public static OnUpdateCallback onUpdateCallback;

    /**
     * The empty loadLink means the dialog text comes from the server's content field. When
     * isCheckUpdate is true, a dialog is shown even if no newer version is found.
     */
    public static void checkAppUpdate(Context context, boolean isCheckUpdate) {
        String loadLink = "";
        checkUpdate(context, loadLink, isCheckUpdate, false);
    }

    /**
     * Here isNetCheck is true and checkType is false, so showSelect skips the version comparison
     * and shows a dialog only when the response carries an update. A non-empty loadLink replaces
     * the server's description text.
     */
    public static void checkAppUpdateByNetLib(Context context, String loadLink) {
        boolean isCheckUpdate = false;
        checkUpdate(context, loadLink, isCheckUpdate, true);
    }

    public static void checkPermission(Context context, boolean isCheckUpdate) {
        String[] permission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        // Without write permission the check doesn't run at all: the permission is requested with
        // no callback and the missing permission is reported to tracking, so a later call is
        // needed to check.
        if (PermissionUtil.checkHasSelfPermission(context, permission)) {
            String loadLink = "";
            checkUpdate(context, loadLink, isCheckUpdate, false);
        } else {
            PermissionUtil.checkSelfPermission(context, permission);
            Map<String, Object> dataMap = new HashMap<>();
            dataMap.put("updateApp", "无权限更新");
            dataMap.put("checkType", isCheckUpdate);
            TrackUtil.get().report().uploadUpdateAppCheckInfo(dataMap);
        }
    }

    /**
     * From the b2b endpoint, only updateAdvice 1 or 2 counts as an update, and 2 makes it forced.
     * Any other value, empty data or a request failure falls through to checkVersion.
     */
    private static void checkUpdate(Context context, String loadLink, boolean isCheckUpdate, boolean isNetCheck) {
        //优先检测b2b接口，未检测到则检测活动传播接口T_T
        WwdzServiceManager.getInstance().create(UpdateService.class)
                .b2bCheck()
                .subscribe(new WwdzObserver<WwdzNetResponse<UpdateBean>>(null) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<UpdateBean> wwdzNetResponse) {
                        if (WwdzCommonUtils.isNotEmpty(wwdzNetResponse.getData())
                                && (wwdzNetResponse.getData().getUpdateAdvice() == 1
                                || wwdzNetResponse.getData().getUpdateAdvice() == 2)) {
                            UpdateBean updateBean = wwdzNetResponse.getData();
                            // The fifth argument is the dialog text: the caller's loadLink is used
                            // when it is non-empty, otherwise the server's content.
                            showSelect(context, updateBean.getDownloadLink(),
                                    updateBean.getVersionStr(),
                                    true,
                                    TextUtils.isEmpty(loadLink) ? updateBean.getContent() : loadLink,
                                    isCheckUpdate, isNetCheck,
                                    updateBean.getUpdateAdvice() == 2);
                        } else {
                            checkVersion(context, loadLink, isCheckUpdate, isNetCheck);
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<UpdateBean> wwdzNetResponse) {
                        checkVersion(context, loadLink, isCheckUpdate, isNetCheck);
                    }
                });
    }

    /**
     * The fallback query. Null data is passed on as no update (isUpdate false, version "0"), so
     * showSelect can still show the up-to-date tip when checkType is true. Any other data is
     * passed on as an update that is never forced.
     */
    private static void checkVersion(Context context, String loadLink, boolean isCheckUpdate, boolean isNetCheck) {
        //检测活动传播接口
        WwdzServiceManager.getInstance().create(UpdateService.class)
                .checkVersion()
                .subscribe(new WwdzObserver<WwdzNetResponse<UpdateBean>>(null) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<UpdateBean> wwdzNetResponse) {
                        if (wwdzNetResponse.getData() == null) {
                            showSelect(context, "", "0", false, "",
                                    isCheckUpdate, isNetCheck, false);
                        } else {
                            UpdateBean updateBean = wwdzNetResponse.getData();
                            showSelect(context, updateBean.getDownloadLink(),
                                    updateBean.getVersionStr(),
                                    true,
                                    TextUtils.isEmpty(loadLink) ? updateBean.getContent() : loadLink,
                                    isCheckUpdate, isNetCheck, false);
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<UpdateBean> wwdzNetResponse) {
                        // When the fallback request fails, no dialog is shown. The response code
                        // and data, if any, are reported, then the callback is fired and cleared.
                        Map<String, Object> dataMap = new HashMap<>();
                        dataMap.put("updateApp", "接口数据获取失败");
                        dataMap.put("checkType", isCheckUpdate);
                        if (wwdzNetResponse != null) {
                            dataMap.put("responseCode", wwdzNetResponse.getCode());
                            dataMap.put("response", wwdzNetResponse.getData());
                        }
                        TrackUtil.get().report().uploadUpdateAppCheckInfo(dataMap);
                        if (onUpdateCallback != null) {
                            onUpdateCallback.onFinish();
                        }
                        onUpdateCallback = null;
                    }
                });
    }

    /**
     * The download itself runs in VersionUpdateService, which receives the URL under the apk_url
     * extra.
     */
    private static void downFile(String url, Context context) {
        Intent intent = new Intent(context, VersionUpdateService.class);
        intent.putExtra("apk_url", url);
        context.startService(intent);
    }

    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 升级逻辑
     *
     * @param newVersion
     * @param oldVersion
     * @return true：需要更新，false：不需要更新
     */
    public static boolean needUpdateApk(String newVersion, String oldVersion) {
        String[] strings1;
        String[] strings2;
        // A null or empty string on either side means no update.
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(oldVersion))
            return false;
        strings1 = newVersion.split("\\.");
        strings2 = oldVersion.split("\\.");

        // At most one of the two padding blocks runs, and afterwards both arrays have the same
        // length for the loop.
        if (strings1.length > strings2.length) {
            String[] newStrings2 = new String[strings1.length];
            System.arraycopy(strings2, 0, newStrings2, 0, strings2.length);
            for (int i = strings2.length; i < newStrings2.length; i++) {
                newStrings2[i] = "0";
            }
            strings2 = newStrings2;
        }

        if (strings1.length < strings2.length) {
            String[] newStrings1 = new String[strings2.length];
            System.arraycopy(strings1, 0, newStrings1, 0, strings1.length);
            for (int i = strings1.length; i < newStrings1.length; i++) {
                newStrings1[i] = "0";
            }
            strings1 = newStrings1;
        }
        // The first unequal part decides the result; if every part matches, the method ends with
        // false.
        for (int i = 0; i < strings1.length; i++) {
            String a = strings1[i];
            String b = strings2[i];
            if (strToInt(a) > strToInt(b)) {
                return true;
            } else if (strToInt(a) < strToInt(b)) {
                return false;
            }
        }
        return false;
    }

    private static void showSelect(Context context, String loadLink, String versionStr,
                                   boolean isUpdate, String desc, boolean checkType,
                                   boolean isNetCheck, boolean isForceUpdate) {
        // While a download is already under way, no new prompt is shown and the callback is left
        // as it is.
        if (isDownLoad) return;
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
            LogUtils.e("==TAG==> 当前最新版本号：" + versionStr + " versionName:" + versionName);
            // When checkType is false, the dialog is skipped and the callback fired and cleared in
            // two cases: a net check with no update, or a non-net check with no update or a server
            // version that isn't newer. For example, server 2.7.7 against installed 2.7.7 makes
            // needUpdateApk return false, so nothing is shown. When checkType is true, both tests
            // are skipped and the dialog is built and shown.
            if (!checkType) {
                if (isNetCheck && !isUpdate) {
                    if (onUpdateCallback != null) {
                        onUpdateCallback.onFinish();
                    }
                    onUpdateCallback = null;
                    return;
                } else if (!isNetCheck && (!isUpdate || !needUpdateApk(versionStr, versionName))) {
                    if (onUpdateCallback != null) {
                        onUpdateCallback.onFinish();
                    }
                    onUpdateCallback = null;
                    return;
                }
            }
            // Three layouts result. No update shows a tip with a single button carrying the
            // decline label. An optional update shows both buttons. A forced update hides cancel,
            // blocks outside touch and the back key, and lets the dialog run the download itself.
            UpdateApkDialog.newInstance()
                    .setLoadLink(loadLink)
                    .setTitle(isUpdate ? "版本升级" : "温馨提示")
                    .setContent(isUpdate ? desc : "当前已是最新版本")
                    .setCancelText(isUpdate && !isForceUpdate ? "暂不考虑" : "")
                    .setUpdateText(isUpdate ? "立即升级" : "暂不考虑")
                    .setCanDismissOutSide(!isForceUpdate)
                    .setShieldingBack(isForceUpdate)
                    .setForceUpdate(isForceUpdate)
                    .setCommonActionListener(new UpdateApkDialog.UpdateApkInterface() {
                        @Override
                        public void cancel(UpdateApkDialog dialog) {
                            //取消升级
                            Map<String, Object> dataMap = new HashMap<>();
                            // Cancelling reports the choice to tracking and fires and clears the
                            // callback before the dialog is dismissed.
                            dataMap.put("updateApp", "取消更新");
                            dataMap.put("isUpdate", isUpdate);//是否升级
                            dataMap.put("loadLink", loadLink);
                            dataMap.put("desc", desc);
                            dataMap.put("checkType", checkType);
                            TrackUtil.get().report().uploadUpdateAppCheckInfo(dataMap);

                            if (onUpdateCallback != null) {
                                onUpdateCallback.onFinish();
                            }
                            onUpdateCallback = null;
                            if (isUpdate) {
                                // For a real update offer, the stored refusal count under
                                // sp_update_cancel_key is read, incremented and written back.
                                int cancelTime = WwdzSPUtils.get().getInt("sp_update_cancel_key");
                                WwdzSPUtils.get().putInt("sp_update_cancel_key", ++cancelTime);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void toUpdate(UpdateApkDialog dialog) {
                            if (isForceUpdate && isDownLoad) return;
                            //升级下载
                            Map<String, Object> dataMap = new HashMap<>();
                            // Accepting reports the choice and finishes the callback before any
                            // permission or download step, so the caller doesn't wait for the
                            // download.
                            dataMap.put("updateApp", "下载安装");
                            dataMap.put("isUpdate", isUpdate);//是否升级
                            dataMap.put("loadLink", loadLink);
                            dataMap.put("desc", desc);
                            dataMap.put("checkType", checkType);
                            TrackUtil.get().report().uploadUpdateAppCheckInfo(dataMap);

                            if (onUpdateCallback != null) {
                                onUpdateCallback.onFinish();
                            }
                            onUpdateCallback = null;
                            // Without an update or a download link, the tap only closes the
                            // dialog; this is the path taken by the up-to-date tip.
                            if (isUpdate && !TextUtils.isEmpty(loadLink)) {
                                PermissionUtil.checkSelfPermission(context,
                                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                        new IPermissionCallback() {
                                            @Override
                                            public void onResult(boolean aBoolean, List<PermissionResult> list) {
                                                if (aBoolean) {
                                                    // Set before the service starts, so any later check
                                                    // in this process skips the prompt.
                                                    isDownLoad = true;
                                                    showUpdateDialog(context, loadLink);
                                                } else {
                                                    if (context instanceof Activity) {
                                                        PermissionUtil.showPermissionSettingDialog(((Activity) context), list);
                                                    } else {
                                                        WwdzToastUtils.toastShortMessage(context, "获取权限失败，请前往[设置-权限管理-收藏集市]并授予权限");
                                                    }
                                                }
                                                // A forced dialog stays open after the permission
                                                // result, whether or not permission was granted.
                                                if (!isForceUpdate)
                                                    dialog.dismiss();
                                            }
                                        });
                            } else {
                                dialog.dismiss();
                            }
                        }
                    })
                    .show(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a progress toast, then hands the URL to the download service.
     */
    private static void showUpdateDialog(Context context, String url) {
        WwdzToastUtils.toastShortMessage(context, "正在更新中..");
        downFile(url, context);
    }

    /**
     * Returns -1 for any string that Integer.parseInt rejects, so a non-numeric part such as a
     * suffix ranks below every number, including 0.
     */
    private static int strToInt(String strInt1) {
        int i = -1;
        try {
            i = Integer.parseInt(strInt1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            LogUtils.e("==TAG: " + e.toString());
        }
        return i;
    }

    /**
     * Stores the callback before the check starts. A second call before the first check finishes
     * replaces it, so only the latest callback fires.
     */
    public static void checkAppUpdate(Context context, boolean isCheckUpdate, OnUpdateCallback callback) {
        onUpdateCallback = callback;
        checkAppUpdate(context, isCheckUpdate);
    }

    public interface OnUpdateCallback {
        void onFinish();
    }
}
