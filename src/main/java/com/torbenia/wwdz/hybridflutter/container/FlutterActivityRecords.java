/*
 * Process-wide singleton, created lazily through its holder class. It keeps activities in the
 * order they were added and finishes the oldest once the list grows past a configured limit.
 */
package com.torbenia.wwdz.hybridflutter.container;

import android.app.Activity;
import android.util.Log;

import com.torbenia.wwdz.config.WwdzConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class FlutterActivityRecords {

    private List<Activity> activitieRecords = new ArrayList<>();

    private FlutterActivityRecords() {
    }

    public static FlutterActivityRecords getInstance() {
        return SINGLETON.instance;
    }

    /**
     * 添加商详活动页面记录
     *
     * @param activity @NonNull
     */
    public void addDetailFlutterActivity(Activity activity) {
        Log.d("FlutterActivityRecords", "addDetailFlutterActivity .size():" + activitieRecords.size());
        // The limit comes from the config key flutter_detail_interval (default "1") and is checked
        // before adding. With a limit of 1 the list holds at most two: adding to a list of two
        // finishes the first and leaves two again. A non-numeric value throws here.
        if (activitieRecords.size() > Integer.parseInt(WwdzConfigHelper.getConfig(activity,"flutter_detail_interval",
                "1"))) {
            finishFirstDetailFlutterActivity(activitieRecords.get(0));
        }
        activitieRecords.add(activity);
    }

    /**
     * 关闭第一个商详活动页面
     *
     * @param activity @NonNull
     */
    public void finishFirstDetailFlutterActivity(Activity activity) {
        Log.d("FlutterActivityRecords", "addDetailFlutterActivity .size():" + activitieRecords.size());
        if (activitieRecords.contains(activity)) {
            activitieRecords.remove(activity);
            activity.finish();
        }
    }

    public static class SINGLETON {
        private static final FlutterActivityRecords instance = new FlutterActivityRecords();

        private SINGLETON() {
        }
    }

}
