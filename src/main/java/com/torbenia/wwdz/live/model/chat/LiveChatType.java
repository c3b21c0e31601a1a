/*
 * Tags chat items through LiveChatBaseModel; each constant holds an int code that getLiveChatType
 * returns.
 */
package com.torbenia.wwdz.live.model.chat;

public enum LiveChatType {
    //聊天文字类型  -1：公告   0：普通文字 1：清屏
    CHAT_BULLETIN(-1),
    CHAT_TEXT(0),
    CHAT_CLEAR_SCREEN(1);
    public int liveChatType;

    LiveChatType(int liveChatType) {
        this.liveChatType = liveChatType;
    }

    public int getLiveChatType() {
        return liveChatType;
    }
}
