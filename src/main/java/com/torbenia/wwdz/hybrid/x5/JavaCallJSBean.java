/*
 * Carries one native-to-H5 reply: the JS method names for success and failure, a numeric code, a
 * message and a typed payload; AsyncCallbackManager fills it and turns it into script with
 * JSPluginDefaultImpl.getCallJSJson.
 */
package com.torbenia.wwdz.hybrid.x5;

import java.io.Serializable;

public class JavaCallJSBean<T> implements Serializable {

    private String successMethod;// 成功回调js方法
    private String errorMethod;//失败回调js方法
    private T data;

    /**
     * The shown code sets 1001 together with message success, and 5011 together with message
     * error.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrorMethod() {
        return errorMethod;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccessMethod() {
        return successMethod;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrorMethod(String errorMethod) {
        this.errorMethod = errorMethod;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccessMethod(String successMethod) {
        this.successMethod = successMethod;
    }

}
