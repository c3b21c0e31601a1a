/*
 * Holds the three string fields of a payment result map (resultStatus, result and memo), copied
 * once in the constructor and readable or replaceable afterwards; the constants are status code
 * strings that resultStatus can be compared against.
 */
package com.torbenia.wwdz.personal.pay.model;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {
    // 成功
    public static final String ALI_CODE_OK = "9000";
    // 处理中
    public static final String ALI_CODE_HANDLE = "8000";
    // 失败
    public static final String ALI_CODE_FAIL = "4000";
    // 用户中途取消
    public static final String ALI_CODE_BREAK = "6001";
    // 网络连接出错
    public static final String ALI_CODE_NET_ERROR = "6002";
    // 未知错误
    public static final String ALI_CODE_NULL = "6004";
    // 重试
    public static final String ALI_CODE_RETRY = "5000";

    private String resultStatus;

    private String result;

    private String memo;

    public AliPayResult( Map<String, String> rawResult) {
        // A null map leaves all three fields null rather than throwing.
        if (rawResult == null) {
            return;
        }

        // Keys must match exactly, case included; any other key is ignored, and a missing key
        // leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes.
        return "AliPayResult{" +
                "resultStatus='" + resultStatus + '\'' +
                ", result='" + result + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }

}
