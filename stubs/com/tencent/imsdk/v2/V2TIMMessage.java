// Stands in for the Tencent IM SDK's V2TIMMessage (see V2TIMManager): one message, as the back end's stand-in
// keeps it (text, image or custom element, or a video or file with its address; sender's nickname and face; C2C
// peer or group).
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    /**
     * A message made by V2TIMMessageManager keeps an empty msgID until a send succeeds, while the
     * SDK gives a message its id when it is created.
     */
    String msgID = "", sender, nickName = "", faceUrl = "", userID, groupID, filePath;
    int elemType, status = V2TIM_MSG_STATUS_SENDING;
    long timestamp = System.currentTimeMillis() / 1000;
    boolean self = true, read;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;

    /** A message of the back end's record: {id, fromUserId, toUserId, groupId, type, text, image, custom, time, read, nick, face}. */
    static V2TIMMessage from(JsonObject r, String me) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = V2TIMManager.str(r, "id");
        m.sender = V2TIMManager.str(r, "fromUserId");
        m.nickName = V2TIMManager.str(r, "nick");
        m.faceUrl = V2TIMManager.str(r, "face");
        m.self = m.sender.equals(me);
        m.groupID = V2TIMManager.str(r, "groupId").isEmpty() ? null : V2TIMManager.str(r, "groupId");
        m.userID = m.groupID != null ? null : m.self ? V2TIMManager.str(r, "toUserId") : m.sender;
        m.timestamp = r.has("time") ? r.get("time").getAsLong() / 1000 : m.timestamp;
        m.read = r.has("read") && r.get("read").getAsBoolean();
        m.status = V2TIM_MSG_STATUS_SEND_SUCC;
        if (!V2TIMManager.str(r, "custom").isEmpty()) {
            m.elemType = V2TIM_ELEM_TYPE_CUSTOM;
            m.customElem = new V2TIMCustomElem();
            m.customElem.setData(V2TIMManager.str(r, "custom").getBytes(StandardCharsets.UTF_8));
        } else if ("image".equals(V2TIMManager.str(r, "type"))) {
            m.elemType = V2TIM_ELEM_TYPE_IMAGE;
            m.imageElem = new V2TIMImageElem(null, V2TIMManager.str(r, "image"));
        } else if ("video".equals(V2TIMManager.str(r, "type")) || "file".equals(V2TIMManager.str(r, "type"))) {
            // A video or file keeps only its address in filePath, with no video or file element,
            // unlike the SDK, whose messages expose getVideoElem and getFileElem.
            m.elemType = "video".equals(V2TIMManager.str(r, "type")) ? V2TIM_ELEM_TYPE_VIDEO : V2TIM_ELEM_TYPE_FILE;
            m.filePath = V2TIMManager.str(r, "image");
        } else {
            m.elemType = V2TIM_ELEM_TYPE_TEXT;
            m.textElem = new V2TIMTextElem(V2TIMManager.str(r, "text"));
        }
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getElemType() {
        return elemType;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    public boolean isRead() {
        return read;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }
}
