/*
 * Reports whether the device's brand or manufacturer string is Huawei.
 */
package com.torbenia.wwdz.personal.pay.utils;

import android.os.Build;

public class FuncUtil {

    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
