/*
 * Chat list entry holding the text shown when the screen is cleared.
 */
package com.torbenia.wwdz.live.model.chat;

/**
 * 清屏提示
 */
public class LiveChatClearScreenModel extends LiveChatBaseModel {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
