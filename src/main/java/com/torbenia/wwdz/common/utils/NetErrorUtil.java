/*
 * Picks the error text to show for a network response: the server's message when it has one,
 * otherwise the caller's default or the shared fallback tip. The toast variants make the same
 * choice and show the result through ToastUtil.
 */
package com.torbenia.wwdz.common.utils;

import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;

public class NetErrorUtil {

    public static final String NET_ERROR_TIPS = "服务器开小差了，请稍后再试";

    public static String getErrorMessage(WwdzNetResponse wwdzNetResponse) {
        return getErrorMessage(wwdzNetResponse, NET_ERROR_TIPS);
    }

    public static String getErrorMessage(WwdzNetResponse wwdzNetResponse, String defaultMsg) {
        // A null response and an empty message both fall back to defaultMsg.
        if (wwdzNetResponse != null && !TextUtils.isEmpty(wwdzNetResponse.getMessage()))
            return wwdzNetResponse.getMessage();
        return defaultMsg;
    }

    public static void toastErrorMessage(WwdzNetResponse wwdzNetResponse) {
        toastErrorMessage(wwdzNetResponse, NET_ERROR_TIPS);
    }

    public static void toastErrorMessage(WwdzNetResponse wwdzNetResponse, String defaultMsg) {
        if (wwdzNetResponse != null && !TextUtils.isEmpty(wwdzNetResponse.getMessage()))
            ToastUtil.showToast(wwdzNetResponse.getMessage());
        else
            ToastUtil.showToast(defaultMsg);
    }
}
