/*
 * Runs work on the main thread through one shared main-looper Handler.
 */
package com.torbenia.wwdz.wwdzutils;

import android.os.Handler;
import android.os.Looper;

public class WwdzThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 已在主线程时直接执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // This always posts, even from the main thread, so the runnable runs after the current
        // message finishes.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
