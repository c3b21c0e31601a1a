/*
 * Sorts IM error codes into network and account groups, and picks which custom message types raise
 * a top push.
 */
package com.torbenia.wwdz.message.utils;

/**
 * IM 错误码与自定义消息类型的归类
 */
public class IMMsgFilter {

    /**
     * 网络类错误：请求超时、无网络、连接中断、SDK 网络错误（9501～9525）
     */
    public static boolean isImNetworkError(int code) {
        // Inclusive range: 9501 and 9525 count as network errors, 9526 does not.
        return code == 6008 || code == 6012 || code == 6200 || (code >= 9501 && code <= 9525);
    }

    /**
     * 账号类错误：未登录、签名过期、被踢下线、账号鉴权失败（70001～70169）
     */
    public static boolean isImAccountError(int code) {
        return code == 6014 || code == 6206 || code == 6208 || (code >= 70001 && code <= 70169);
    }

    /**
     * 需要吐出顶部推送的自定义消息：求购卡片、订单卡片
     */
    public static boolean isCusPushMsg(String type) {
        return IMCusMsgConstants.CUSTOM_MSG_TYPE_O_BUY.equals(type) || IMCusMsgConstants.CUSTOM_MSG_TYPE_SEND_ORDER.equals(type);
    }
}
