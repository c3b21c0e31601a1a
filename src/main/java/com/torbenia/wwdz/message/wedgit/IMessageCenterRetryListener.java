/*
 * Callback for a retry tap, receiving the error code the header showed.
 */
package com.torbenia.wwdz.message.wedgit;

public interface IMessageCenterRetryListener {

    void onRetryClick(int errorCode);

}
