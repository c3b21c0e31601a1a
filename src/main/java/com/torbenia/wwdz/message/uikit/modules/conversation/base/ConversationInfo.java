/*
 * Serializable data for one row of the conversation list: ids, title, icon, last message with its
 * time, unread count, pinned flag, and which swipe-menu options the row offers. The option
 * predicates each test for one constant, so OPTION_NONE makes all three return false.
 */
package com.torbenia.wwdz.message.uikit.modules.conversation.base;

import java.io.Serializable;

/**
 * 会话列表中的一个会话（单聊：id 为对方的用户id）
 */
public class ConversationInfo implements Serializable {

    /**
     * Swipe-menu option codes kept in option; only one applies at a time.
     */
    public static final int OPTION_BOTH = 0;
    public static final int OPTION_TOP = 1;
    public static final int OPTION_DELETE = 2;
    public static final int OPTION_NONE = 3;

    private String id;
    private String conversationId;
    private String title;
    private String iconUrl;
    private String lastMessage;
    /**
     * Seconds; the list adapter multiplies by 1000 before formatting.
     */
    private long lastMessageTime;
    private int unRead;
    private boolean top;
    /**
     * New conversations offer both pin and delete unless setOption changes this.
     */
    private int option = OPTION_BOTH;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setOption(int option) {
        this.option = option;
    }

    /**
     * 侧滑菜单同时有置顶与删除
     */
    public boolean optionBoth() {
        return option == OPTION_BOTH;
    }

    public boolean optionTop() {
        return option == OPTION_TOP;
    }

    public boolean optionDelete() {
        return option == OPTION_DELETE;
    }

    @Override
    public String toString() {
        // Shows only id, title, unread count and the pinned flag.
        return "ConversationInfo{id='" + id + "', title='" + title + "', unRead=" + unRead + ", top=" + top + "}";
    }
}
