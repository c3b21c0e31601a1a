/*
 * Starts FlutterHeartService from a given context when the config switch allows it and no instance
 * is already running. Any exception is printed and swallowed, so callers never see a failure.
 */
package com.torbenia.wwdz.hybridflutter.container.heart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.torbenia.wwdz.config.WwdzConfigHelper;

public class FlutterHeartManager {

    public static void startSafeBeatService(Context activity) {
        try {
            // The switch defaults to false, so with no config value the service is not started.
            if (!WwdzConfigHelper.switchEnable(activity, "flutterHeartServiceEnable", false)) {
                return;
            }

            if(FlutterHeartService.isAlive()) {
                return;
            }

            Log.d("FlutterHeartManager", "FlutterHeartManager");

            if (activity == null) {
                return;
            }

            Intent intent = new Intent(activity, FlutterHeartService.class);
            activity.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
