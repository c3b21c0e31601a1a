/*
 * Returns the device brand string as reported by android.os.Build.
 */
package com.torbenia.wwdz.util;

import android.os.Build;

public class SystemUtil {

    /**
     * 手机厂商, 如 Xiaomi、HUAWEI
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
