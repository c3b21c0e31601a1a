/*
 * One message in the chat list: sender, direction, read flag, type, send status, time in seconds,
 * a display payload in extra, a media path, and the underlying IM SDK message. Type and status are
 * stored as plain int codes from the constants below. Both stay 0 until set, and 0 for type means
 * text.
 */
package com.torbenia.wwdz.message.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 聊天列表中的一条消息
 */
public class MessageInfo {

    /**
     * Message type codes stored in msgType; the list draws only image and custom types specially,
     * and all others as text.
     */
    public static final int MSG_TYPE_TEXT = 0x00;
    public static final int MSG_TYPE_IMAGE = 0x20;
    public static final int MSG_TYPE_VIDEO = 0x40;
    public static final int MSG_TYPE_FILE = 0x50;
    public static final int MSG_TYPE_CUSTOM = 0x80;

    /**
     * Send-status codes; the list shows a spinner for SENDING and a resend icon for SEND_FAIL.
     * Status is 0 until set.
     */
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    /**
     * Starts empty rather than null; MessageLayout.addMessage skips id matching for empty ids.
     */
    private String id = "";
    private String fromUser;
    private String fromNickName;
    private String faceUrl;
    private boolean self;
    private boolean read;
    private int msgType;
    private int status;
    /**
     * Seconds since the epoch, converted to milliseconds only when displayed.
     */
    private long msgTime;
    private Object extra;
    private String dataPath;
    /**
     * The IM SDK message this item was built from or will be sent as.
     */
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /**
     * 文本消息的内容，其它消息的摘要
     */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * 图片、视频、文件的本地路径或地址
     */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    @Override
    public String toString() {
        return "MessageInfo{id='" + id + "', fromUser='" + fromUser + "', msgType=" + msgType + ", status=" + status + ", extra=" + extra + "}";
    }
}
