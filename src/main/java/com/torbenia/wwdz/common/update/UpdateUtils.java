/*
 * Handles the outcome of an APK download. A failure shows a short toast. A success clears
 * UpdateApkUtil.isDownLoad and opens the system package installer on the file.
 */
package com.torbenia.wwdz.common.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.io.File;

/**
 * 安装包下载结果处理：失败提示，成功后打开安装
 */
public class UpdateUtils {

    public static void downFail(Context context) {
        WwdzToastUtils.toastShortMessage(context, "下载失败，请稍后重试");
    }

    /**
     * Opens the system installer on the downloaded APK (through the app's FileProvider from N on).
     */
    public static void downSuccess(Context context, File file) {
        UpdateApkUtil.isDownLoad = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because the given context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
