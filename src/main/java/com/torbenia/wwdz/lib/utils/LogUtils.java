/*
 * Writes debug, info and error lines to the Android log under one shared tag.
 */
package com.torbenia.wwdz.lib.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "WwdzLog";

    public static void d(String msg) {
        // A null message is logged as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
