// Stand-in for the old Weibo SDK 4.x (com.sina.weibo.sdk, not served): the app key, redirect url and scope; no login reads them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
