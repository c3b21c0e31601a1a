/*
 * Shows a short toast from any thread, skipping a null context or an empty message.
 */
package com.torbenia.wwdz.wwdznet.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    public static void toastShortMessage(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        // The toast is built on the application context, so the caller's Context is not held by
        // the posted lambda while it waits for the main thread.
        HandlerUtils.runOnUiThread(() -> Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }
}
