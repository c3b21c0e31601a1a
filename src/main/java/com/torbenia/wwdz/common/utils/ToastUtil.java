/*
 * Shows toasts and builds error texts for failed network requests; every toast goes through
 * WwdzToastUtils with the application from AppUtil. Error text prefers the server message in the
 * response. Otherwise it adds a bracketed local code for the error type to a default tip.
 * toastErrorMessage and getErrorMessage make the same choice, one showing the text and one
 * returning it, so changes to the codes or their order belong in both. showToast and showLongToast
 * catch and print exceptions, while toastShortMessage and toastLongMessage let them reach the
 * caller.
 */
package com.torbenia.wwdz.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

public class ToastUtil {

    public static final String NET_ERROR_TIPS = "服务器开小差了，请稍后再试";

    /**
     * The codes are added in full-width brackets, for example the default tip followed by "【1011】"
     * for an HTTP error.
     */
    public static final int ERROR_CODE_UN_KNOW = 1000; //未知原因
    public static final int ERROR_CODE_HTTP = 1011; //http请求异常
    public static final int ERROR_CODE_LOCAL_CATCH = 1012; //本地异常

    public static Toast getToast(){
        return WwdzToastUtils.getToast();
    }

    public static void showToast(String txt) {
        // Any failure from AppUtil or the toast helper is printed and dropped, so the caller
        // carries on even if the toast cannot be shown.
        try {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), txt);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showLongToast(String txt) {
        try {
            WwdzToastUtils.toastLongMessage(AppUtil.get().getApplication(), txt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示默认错误信息，一般因为请求失败出现
     * @param response 请求响应结果
     */
    public static void toastErrorMessage(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse response) {
        toastErrorMessage(wwdzNetErrorType, response, NET_ERROR_TIPS);
    }

    /**
     * 提示错误信息，一般因为请求失败出现
     * @param response 请求响应结果
     * @param defaultErrorMessage 如果response的提示信息为空，就显示默认的错误提示
     */
    public static void toastErrorMessage(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse response, String defaultErrorMessage) {
        // A non-empty server message wins over the error type, even for HTTP errors. A null
        // response or an empty message falls through to the type checks.
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            toastShortMessage(response.getMessage());
        }else if (wwdzNetErrorType == WwdzNetErrorType.ERROR_HTTP) { //http异常 返回网络异常错误
            toastShortMessage(defaultErrorMessage + "【" + ERROR_CODE_HTTP + "】");
        }else if(wwdzNetErrorType == WwdzNetErrorType.ERROR_LOCAL_CATCH){//本地异常
            toastShortMessage(defaultErrorMessage + "【" + ERROR_CODE_LOCAL_CATCH + "】");
        }else {//其他 未知原因
            // Every other type, including null, gets the unknown code 1000.
            toastShortMessage(defaultErrorMessage + "【" + ERROR_CODE_UN_KNOW + "】");
        }
    }

    /**
     * 获取默认错误信息，一般因为请求失败出现
     * @param response 请求响应结果
     */
    public static String getErrorMessage(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse response) {
        return getErrorMessage(wwdzNetErrorType, response, NET_ERROR_TIPS);
    }

    /**
     * 获取错误信息，一般因为请求失败出现
     * @param response 请求响应结果
     * @param defaultErrorMessage 如果response的提示信息为空，就返回默认的错误提示
     */
    public static String getErrorMessage(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse response, String defaultErrorMessage) {
        if (response != null && !TextUtils.isEmpty(response.getMessage())) {
            return response.getMessage();
        }else if (wwdzNetErrorType == WwdzNetErrorType.ERROR_HTTP) { //http异常 返回网络异常错误
            return defaultErrorMessage + "【" + ERROR_CODE_HTTP + "】";
        }else if(wwdzNetErrorType == WwdzNetErrorType.ERROR_LOCAL_CATCH){//本地异常
            return defaultErrorMessage + "【" + ERROR_CODE_LOCAL_CATCH + "】";
        }else {//其他 未知原因
            return defaultErrorMessage + "【" + ERROR_CODE_UN_KNOW + "】";
        }
    }

    public static void toastShortMessage(CharSequence msg) {
        WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), msg);
    }

    public static void toastPermissionMessage() {
        toastShortMessage("获取权限失败，请前往[设置-权限管理-玩物得志]并授予权限");
    }

    public static void toastShortMessage(int resId) {
        // The text is read through the application's resources; an id that does not exist throws
        // Resources.NotFoundException.
        WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), AppUtil.get().getApplication().getResources().getText(resId));
    }

    public static void toastLongMessage(String msg) {
        WwdzToastUtils.toastLongMessage(AppUtil.get().getApplication(), msg);
    }
}
