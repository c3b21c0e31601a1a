/*
 * Gathers device identifiers: a library-provided unique id, the IMEI, ANDROID_ID, the wlan0 MAC,
 * and a locally generated OAID. The OAID lives in WwdzSPUtils' default table, so WwdzSPUtils.init
 * must run before getOAID or setMiitDeviceOaid. The IMEI and MAC lookups catch every exception and
 * return "" instead.
 */
package com.torbenia.wwdz.wwdzutils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.DeviceUtils;

import java.net.NetworkInterface;
import java.util.UUID;

public class WwdzDeviceUtils {

    /**
     * The key under which the generated OAID is stored in the default preferences table.
     */
    private static final String SKEY_OAID = "wwdz_device_oaid";

    /**
     * 设备唯一标识, 生成后保存, 重装前不变
     */
    public String getUDID(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }

    /**
     * 没有READ_PHONE_STATE权限或系统不再提供时返回""
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without READ_PHONE_STATE, getDeviceId throws a SecurityException, which the catch
            // turns into "".
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // Settings.Secure.getString returns null when the value is not set, so callers may get
        // null here.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * wlan0的MAC地址, 取不到返回""
     */
    public static String getMac(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // The address is null both when no wlan0 interface exists and when the system
            // withholds its hardware address.
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                // Formatter prints a byte as unsigned hex, so -1 gives "ff:". Bytes 0x02 and 0xAB
                // build "02:ab:".
                builder.append(String.format("%02x:", b));
            }
            // This drops the trailing colon, so "02:ab:" becomes "02:ab". An empty address array
            // makes this substring throw, and the catch returns "".
            return builder.substring(0, builder.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 匿名设备标识, setMiitDeviceOaid 之前为""
     */
    public static String getOAID(Application application) {
        // Before setMiitDeviceOaid has stored a value, this returns the default "".
        return WwdzSPUtils.get().getString(SKEY_OAID, "");
    }

    /**
     * Creates the anonymous device id once (after privacy consent) and keeps it until the app's
     * data is cleared.
     */
    public static void setMiitDeviceOaid(Application application) {
        // A UUID is only generated when nothing is stored yet, so later calls keep the first one.
        if (getOAID(application).isEmpty()) {
            WwdzSPUtils.get().putString(SKEY_OAID, UUID.randomUUID().toString());
        }
    }
}
