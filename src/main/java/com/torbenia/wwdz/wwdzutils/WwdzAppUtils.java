/*
 * Reads the app's own version name from the package manager.
 */
package com.torbenia.wwdz.wwdzutils;

import android.content.Context;

public class WwdzAppUtils {

    /**
     * 获取版本名称, 获取失败返回""
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 requests no extra package details; a lookup failure such as
            // NameNotFoundException gives "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
