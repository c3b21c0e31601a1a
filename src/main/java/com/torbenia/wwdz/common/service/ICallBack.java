/*
 * Result callback: onSuccess gets the payload, and onError gets a message, a numeric code and
 * extra data.
 */
package com.torbenia.wwdz.common.service;

public interface ICallBack {
    void onSuccess(Object data);
    void onError(String errorMsg, int errorCode, String data);
}
