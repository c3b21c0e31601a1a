package com.torbenia.wwdz.wwdznet;

public enum WwdzNetErrorType {

    //业务 码错误
    ERROR_BUSINESS,
    //HTTP 请求失败
    ERROR_HTTP,

    /**
     * eg：json解析报错
     */
    ERROR_LOCAL_CATCH,

    /**
     * Catch-all for failures that fit none of the kinds above.
     */
    ERROR_OTHER
}
