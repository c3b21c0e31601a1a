/*
 * Gets a raw JSON answer, or a throwable with a code and a message.
 */
package com.torbenia.wwdz.wwdznet.normal;

/**
 * Raw answer of WwdzServiceManager.postSimpleRequest.
 */
public interface SimplePostNetCallback {

    void onSuccess(String json);

    void onFailure(Throwable e, int code, String msg);
}
