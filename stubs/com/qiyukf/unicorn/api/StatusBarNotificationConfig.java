// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served by any registry): only the members the app calls.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
}
