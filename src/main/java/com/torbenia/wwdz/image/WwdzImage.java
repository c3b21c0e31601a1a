/*
 * Static state shared by the image package: the current config, the application context, and debug
 * logging.
 */
package com.torbenia.wwdz.image;

import android.content.Context;
import android.util.Log;

/**
 * 图片库的全局配置
 */
public class WwdzImage {

    private static final String TAG = "WwdzImage";

    public static WwdzImageConfig sConfig = new WwdzImageConfig.Builder().build();

    /**
     * Filled in by the first ImageLoader.Builder while it is still null.
     */
    public static Context appContext;

    public static void config(WwdzImageConfig config) {
        sConfig = config;
    }

    public static boolean debugMode() {
        return sConfig.debugMode();
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
