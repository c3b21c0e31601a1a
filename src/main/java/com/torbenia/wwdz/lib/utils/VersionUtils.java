/*
 * App-level helpers for the version name, a device id, and opening the market page or the
 * notification settings. init must be called with the Application before getVersionName; otherwise
 * the null application throws inside the try and the method returns "".
 */
package com.torbenia.wwdz.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

public class VersionUtils {

    /**
     * Package that toYyb targets when it is installed.
     */
    private static final String YYB_PACKAGE = "com.tencent.android.qqdownloader";
    private static final VersionUtils INSTANCE = new VersionUtils();
    private Application application;

    public static VersionUtils get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public String getVersionName() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 设备唯一标识
     */
    public String getUDID() {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * 打开应用宝(没装时交给任意应用市场)的本应用详情页
     */
    public void toYyb(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        if (AppUtils.isAppInstalled(YYB_PACKAGE)) {
            // Pinning the package means only that store can resolve the intent.
            intent.setPackage(YYB_PACKAGE);
        }
        try {
            // Caught so that a device with no app for the Uri does not crash; the user then sees
            // nothing.
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void toSetNotification(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The extra tells Settings which app's notification page to open.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // without it startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike toYyb, a failure to start the activity is not caught here.
        context.startActivity(intent);
    }
}
