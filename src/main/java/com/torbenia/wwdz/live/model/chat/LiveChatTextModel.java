/*
 * Chat list entry holding a sender nickname (unick) and message text. LiveChatRoomAdapter fills it
 * through setChatTextData.
 */
package com.torbenia.wwdz.live.model.chat;

/**
 * 聊天文字：发送人昵称和内容
 */
public class LiveChatTextModel extends LiveChatBaseModel {
    private String unick;
    private String msg;

    public String getUnick() {
        return unick;
    }

    public void setUnick(String unick) {
        this.unick = unick;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
