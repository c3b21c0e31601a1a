// Stands in for the Getui push SDK's PushManager (com.getui:gtsdk, which needs Getui's server and a device): plain,
// it keeps the context it was started with and connects to nothing, so no client id or message comes from it.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        logger.log("stand-in: not connected");
    }
}
