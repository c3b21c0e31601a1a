/*
 * Model of one system message entry, as returned in a list by the conversationList request that
 * MessageContact's presenter issues. It carries an unread indicator, the last notice text and
 * time, a name, a background image, a jump URL and a trace field.
 */
package com.torbenia.wwdz.message.model;

import android.text.TextUtils;

public class SystemMessageModel {

    /**
     * 是否有未读消息
     */
    private int num;

    /**
     * 最后通知时间
     */
    private String time;
    /**
     * 最后通知内容
     */
    private String lastRemind;
    /**
     * 消息背景
     */
    private String image;
    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 名称
     */
    private String name;

    private String agentTraceInfo_;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    /**
     * The image, lastRemind, name and time getters turn both null and empty values into "", so
     * views can bind them without a null check. jumpUrl and agentTraceInfo_ are returned as stored
     * and may be null.
     */
    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getLastRemind() {
        return TextUtils.isEmpty(lastRemind) ? "" : lastRemind;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Returned unchanged. Zero when the field was not supplied.
     */
    public int getNum() {
        return num;
    }

    public String getTime() {
        return TextUtils.isEmpty(time) ? "" : time;
    }
}
