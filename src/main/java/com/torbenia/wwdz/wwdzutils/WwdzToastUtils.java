/*
 * Shows toasts, cancelling the previous one first. When openNoticeWithoutNotification has been
 * called and the app's notifications are disabled, toasts are made from the resumed activity. That
 * activity is tracked in WwdzActivityUtils by the lifecycle callbacks this class registers. All
 * toast state is touched only inside the main-thread runnable.
 */
package com.torbenia.wwdz.wwdzutils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

public class WwdzToastUtils {

    /**
     * Read and written only on the main thread inside show, and null until the first toast.
     */
    private static Toast sToast;
    /**
     * Set by openNoticeWithoutNotification and never reset.
     */
    private static boolean sShowWithoutNotification;

    /**
     * 最近一次显示的Toast
     */
    public static Toast getToast() {
        return sToast;
    }

    public static void toastShortMessage(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Keeps WwdzActivityUtils.activity current; while the app's notifications are off, toasts are
     * then made from that activity instead of the given context.
     */
    public static void openNoticeWithoutNotification(Application application) {
        sShowWithoutNotification = true;
        // Each call registers another set of callbacks, so calling twice tracks activities twice.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The most recently resumed activity becomes the target for toasts.
                WwdzActivityUtils.activity = activity;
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the stored activity is cleared, so destroying a different activity leaves
                // the current one in place.
                if (WwdzActivityUtils.activity == activity) {
                    WwdzActivityUtils.activity = null;
                }
            }
        });
    }

    /**
     * A new toast replaces the one still showing. Calls from other threads are posted to the main
     * thread.
     */
    private static void show(Context context, CharSequence msg, int duration) {
        WwdzThreadUtils.runOnUiThread(() -> {
            Context showContext = context;
            // All three conditions must hold. Otherwise the caller's context is used.
            if (sShowWithoutNotification && WwdzActivityUtils.activity != null
                    && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                showContext = WwdzActivityUtils.activity;
            }
            if (sToast != null) {
                // Cancelling first stops toasts from queueing, so a burst of calls shows only the
                // latest message.
                sToast.cancel();
            }
            sToast = Toast.makeText(showContext, msg, duration);
            sToast.show();
        });
    }
}
