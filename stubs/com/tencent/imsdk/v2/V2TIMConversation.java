// Stands in for the Tencent IM SDK's V2TIMConversation (see V2TIMManager): a C2C conversation as the back end's
// stand-in lists it (peer, peer's name and face, last message, unread count).
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    String userID, showName, faceUrl, lastText;
    long lastTime;
    int unreadCount;

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public int getType() {
        return 1;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The last message's text (the stand-in keeps no message object for it). */
    public String getLastText() {
        return lastText;
    }

    public long getLastTime() {
        return lastTime;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
