// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served by any registry): only the members the app calls.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public UICustomization uiCustomization;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnMessageItemClickListener onMessageItemClickListener;
    public SDKEvents sdkEvents;
    public boolean isPullMessageFromServer;
    public boolean isDefaultLoadMsg;
}
