package com.torbenia.wwdz.message.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * 聊天对象：对方的id与名称
 */
public class ChatInfo implements Serializable {

    private String id;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    @Override
    public String toString() {
        return "ChatInfo{id='" + id + "', chatName='" + chatName + "'}";
    }
}
