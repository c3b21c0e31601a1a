package com.torbenia.wwdz.wwdznet.download;

import android.app.Application;
import android.util.Log;

/**
 * Set up once by the app: init gives the application (for the download folder), config the
 * settings read by WwdzDownloadCore.
 */
public class WwdzDownloadManager {
    public static Application sApplication;
    public static WwdzDownloadConfig sConfig = new WwdzDownloadConfig.Builder().build();

    public static void init(Application application) {
        sApplication = application;
    }

    public static void config(WwdzDownloadConfig config) {
        sConfig = config;
    }

    public static void log(String msg) {
        if (sConfig.debug()) {
            Log.d("WwdzDownload", msg);
        }
    }
}
