package com.torbenia.wwdz.wwdznet.retrofit.exception;

/**
 * Kinds of request failure and the message shown for each.
 */
public enum ExceptionReason {
    BAD_NETWORK("网络问题,请稍后重试"),
    CONNECT_ERROR("网络连接失败,请稍后重试"),
    CONNECT_TIMEOUT("网络连接超时,请稍后重试"),
    PARSE_ERROR("数据解析错误,请稍后重试"),
    UNKNOWN_ERROR("未知错误,请稍后重试");

    public final String message;

    ExceptionReason(String message) {
        this.message = message;
    }
}
