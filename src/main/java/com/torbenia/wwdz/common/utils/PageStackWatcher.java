/*
 * Feeds PageStackManager from the Application's activity lifecycle. One shared callback adds each
 * created activity to the stack, removes it when destroyed, and logs each start; the other hooks
 * do nothing. watchActivities has to run before the activities it should track are created,
 * because activities created earlier are never added.
 */
package com.torbenia.wwdz.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.lib.utils.LogUtils;

/**
 * 创建事件监听器
 *
 */
public class PageStackWatcher{
    // 仅在application监听，在触发后分发出去
    private static volatile ActivityLifecycleCallback callback;

    /**
     * The callback object is built only on the first call and reused after that, but this method
     * registers it with the application on every call.
     */
    public static void watchActivities(@NonNull Application application) {
        if (callback == null){
            callback = new ActivityLifecycleCallback();
        }
        application.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * Holds no state of its own. Only the created and destroyed hooks change the shared stack in
     * PageStackManager.
     */
    public static class ActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks{

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity != null){
                PageStackManager.getInstance().addActivity(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity != null){
                PageStackManager.getInstance().removeActivity(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity != null){
                LogUtils.i("tagtag---" + activity.getLocalClassName());
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }
    }

}
