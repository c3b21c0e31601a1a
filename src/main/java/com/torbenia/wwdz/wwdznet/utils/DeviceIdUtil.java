/*
 * Reports the device's brand and model from Build, and picks a device id: ANDROID_ID when Android
 * returns a non-empty one, otherwise an id derived from the build fingerprint.
 */
package com.torbenia.wwdz.wwdznet.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtil {

    public static String getDeviceName() {
        return Build.BRAND;
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }

    /**
     * ANDROID_ID, or a name-based UUID of the build fingerprint when there is none.
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        // nameUUIDFromBytes is deterministic, so devices on the same build fingerprint get the
        // same id, and repeated calls on one device agree.
        return UUID.nameUUIDFromBytes(Build.FINGERPRINT.getBytes()).toString();
    }
}
