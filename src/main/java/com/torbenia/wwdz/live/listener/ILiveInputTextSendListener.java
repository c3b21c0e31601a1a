/*
 * Callbacks for sending typed text and for the keyboard showing or hiding.
 */
package com.torbenia.wwdz.live.listener;

public interface ILiveInputTextSendListener {
    void onTextSend(String msg);

    void keyBoardShow();

    void keyBoardHide();
}
