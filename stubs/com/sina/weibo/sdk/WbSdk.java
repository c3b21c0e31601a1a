// Stand-in for the old Weibo SDK 4.x (com.sina.weibo.sdk, not served): WbSdk.install registers nothing.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo info) {
    }
}
