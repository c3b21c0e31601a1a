/*
 * Reads the debuggable flag from the installed ApplicationInfo, so the result follows how the
 * package was built, not any runtime setting.
 */
package com.torbenia.wwdz.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtil {

    /**
     * 是否是可调试(debug)包
     */
    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
