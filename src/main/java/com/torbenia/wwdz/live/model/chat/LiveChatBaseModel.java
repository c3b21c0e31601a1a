/*
 * Base for chat items, holding a mutable LiveChatType tag that stays null until setLiveChatType is
 * called.
 */
package com.torbenia.wwdz.live.model.chat;

public class LiveChatBaseModel {

    private LiveChatType liveChatType;

    public LiveChatType getLiveChatType() {
        return liveChatType;
    }

    public void setLiveChatType(LiveChatType liveChatType) {
        this.liveChatType = liveChatType;
    }
}
