/*
 * Static helpers that read device facts: screen size in pixels, the kind of the active network,
 * the mobile operator name and the default language.
 */
package com.torbenia.wwdz.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.Locale;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

    /**
     * Taken from the current display metrics, so the value follows the current orientation.
     */
    public static int getDeviceWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * "WIFI", "MOBILE" (any other connected network), or "NONE" when offline.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no active network, which gives
        // "NONE".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /**
     * The name of the mobile network operator, empty without a SIM.
     */
    public static String getProvider(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns an empty string when the TelephonyManager is unavailable.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    public static String getDeviceDefaultLanguage() {
        // The language code of the default locale, such as "zh" or "en".
        return Locale.getDefault().getLanguage();
    }
}
