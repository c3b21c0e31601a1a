/*
 * Eagerly created singleton holding the latest vendor push token. setThirdPushToken overwrites it.
 * setPushTokenToTIM logs and returns when no token is held, and otherwise logs the token.
 */
package com.torbenia.wwdz.message.push.util;

import android.os.Build;
import android.text.TextUtils;

import com.torbenia.wwdz.lib.utils.LogUtils;

/**
 * 厂商推送的 token：收到后保存，IM 登录后交给 IM（离线推送）
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr instance = new ThirdPushTokenMgr();
    private String mThirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return instance;
    }

    public static boolean isBrandOnePlus() {
        // True when either the brand or the manufacturer equals "oneplus", ignoring case.
        return "oneplus".equalsIgnoreCase(Build.BRAND) || "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void setThirdPushToken(String thirdPushToken) {
        mThirdPushToken = thirdPushToken;
    }

    /**
     * 上报 token；没有 token（非支持的厂商）时不上报
     */
    public void setPushTokenToTIM() {
        // TextUtils.isEmpty treats both a null token and a zero-length token as missing.
        if (TextUtils.isEmpty(mThirdPushToken)) {
            LogUtils.d(TAG + " setPushTokenToTIM third token is empty");
            return;
        }
        LogUtils.d(TAG + " setPushTokenToTIM token: " + mThirdPushToken);
    }
}
