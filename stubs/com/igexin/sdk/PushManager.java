// Stands in for the Getui push SDK's PushManager (com.getui:gtsdk, which needs Getui's server and a device): plain,
// it connects to nothing, so no client id or message comes from it.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        logger.log("stand-in: not connected");
    }
}
