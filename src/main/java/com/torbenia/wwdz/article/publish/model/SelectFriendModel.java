/*
 * Represents one friend in a selection list: avatar, certification icon, description, nickname and
 * user id, plus a select flag that is the only field with a setter.
 */
package com.torbenia.wwdz.article.publish.model;

import android.text.TextUtils;

public class SelectFriendModel {

    private String agentTraceInfo_;
    private String avatar;            //头像
    private String certificationIcon; //认证图标
    private String desc;              //好友描述
    private String unick;               //昵称
    private String userId;
    private boolean select;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    /**
     * Reads the desc field, returning "" when it is null or empty.
     */
    public String getCertificationDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getCertificationIcon() {
        return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    /**
     * Unlike most getters here, returns the stored id as is, so it can be null.
     */
    public String getUserId() {
        return userId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
