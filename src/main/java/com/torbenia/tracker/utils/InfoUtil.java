/*
 * Static helpers that read device, app, network and view state through Android system services,
 * plus two string builders for tracking: convertUrl for log paths and buildRtp for rtp tokens.
 * Nothing is cached, so each call queries the system again. Several lookups return an empty string
 * or "NONE" rather than throwing when a value is unavailable.
 */
package com.torbenia.tracker.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

/**
 * 设备、应用与视图信息
 */
public class InfoUtil {

    /**
     * 视图在屏幕上至少露出一半
     */
    public static boolean isViewCover(View view) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Long math keeps large views from overflowing int; twice the visible area must reach the
        // full area, so a 100x200 view showing 100x100 gives 20000 >= 20000 and counts.
        return 2L * rect.width() * rect.height() >= (long) view.getWidth() * view.getHeight();
    }

    /**
     * 可用内存/总内存(MB)
     */
    public static String getRAMInfo(Application application, ActivityManager activityManager) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Shifting right by 20 turns bytes into MiB, so 3221225472 available bytes become 3072.
        return (memoryInfo.availMem >> 20) + "M/" + (memoryInfo.totalMem >> 20) + "M";
    }

    public static String getManuFacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Application application) {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string is returned when the package lookup fails.
            return "";
        }
    }

    public static int[] getScreenSize(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // Returned as {width, height} in pixels from the application's display metrics.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static boolean isNotificationsEnabled(Application application) {
        return NotificationManagerCompat.from(application).areNotificationsEnabled();
    }

    public static boolean isPermissionEnabled(Application application, String permission) {
        // True only when the permission is currently granted to this app.
        return ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 本机第一个非回环的IPv4地址
     */
    public static String getLocalIpAddress(Application application) {
        try {
            // Returns the first match in enumeration order; any exception, including a null
            // interface enumeration, ends the search with an empty string.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getNetworkType(Application application) {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // "NONE" covers a missing service, no active network, or one that is not yet connected;
        // otherwise the platform type name such as "WIFI" or "MOBILE" is returned.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    public static String getCarrier(Application application) {
        TelephonyManager manager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        // Empty when the telephony service is unavailable.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getDevicesId(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLanguage() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getThrowableInfo(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /**
     * 页面地址转成以#分隔的日志路径，标题为最后一段，如 a.MainActivity[首页] -> a.MainActivity#首页
     */
    public static String convertUrl(String url) {
        if (url == null) {
            return "";
        }
        // Every bracket is rewritten, not only the last pair: "x[a][b]" becomes "x#a#b".
        return url.replace("[", "#").replace("]", "");
    }

    /**
     * 名称.时间戳$三位随机字母数字
     */
    public static String buildRtp(String name) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        // A new Random is made on each call; three picks from 62 letters and digits give 238328
        // possible suffixes, and the millisecond timestamp separates tokens built at different
        // times.
        Random random = new Random();
        StringBuilder builder = new StringBuilder(name).append('.').append(System.currentTimeMillis()).append('$');
        for (int i = 0; i < 3; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }
}
