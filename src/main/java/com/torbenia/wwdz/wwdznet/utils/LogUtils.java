package com.torbenia.wwdz.wwdznet.utils;

import android.util.Log;

/**
 * Log of the network library: errors always, debug lines only at level 1 and above.
 */
public class LogUtils {
    private static int logLevel = 0;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void d(String tag, String msg) {
        if (logLevel > 0) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
