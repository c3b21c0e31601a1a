// Stand-in for the old Weibo SDK 4.x (com.sina.weibo.sdk, not served): WbShareHandler answers whether the Weibo app
// (package com.sina.weibo) is installed; no share is sent.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.pm.PackageManager;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean isWbAppInstalled() {
        try {
            activity.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
