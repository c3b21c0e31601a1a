/*
 * Holds one JSON API reply as Gson parses it. The fields are a status code, a message, a typed
 * data payload, a client IP, a success flag and an API path, each with a plain getter and setter.
 * isSuccess returns true only when the success flag is true and the code also equals
 * Codes.SUCCESS.code. For example, success=true with any other code still reads as failure.
 */
package com.torbenia.wwdz.wwdznet.bean;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.wwdznet.retrofit.code.Codes;

import java.io.Serializable;

public class WwdzNetResponse<T> implements Serializable {

    /**
     * 状态码
     */
    @SerializedName("code")
    private int code;

    /**
     * 返回信息.
     */
    @SerializedName("message")
    private String message = "";
    /**
     * 返回数据.
     */
    @SerializedName("data")
    private T data;

    @SerializedName("clientIp")
    private String clientIp;
    @SerializedName("success")
    private boolean success;
    /**
     * Like message, this starts as an empty string, so a reply without this key leaves it empty
     * rather than null.
     */
    @SerializedName("apiPath")
    private String apiPath = "";

    public String getApiPath() {
        return apiPath;
    }

    public String getClientIp() {
        return clientIp;
    }

    /**
     * 是不是请求成功了
     *
     * @return bool return true if the response is successful.
     */
    public boolean isSuccess() {
        // success 与 code 一致
        return success && code == Codes.SUCCESS.code;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }



    public boolean isBizSuccess() {
        return true;
    }

    /**
     * Transient, so neither Gson nor Java serialization reads or writes it. It only ever changes
     * through setRequestDuration.
     */
    private transient long requestDuration = 0L;

    public long getRequestDuration() {
        return requestDuration;
    }

    public void setApiPath(String apiPath) {
        this.apiPath = apiPath;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestDuration(long requestDuration) {
        this.requestDuration = requestDuration;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
