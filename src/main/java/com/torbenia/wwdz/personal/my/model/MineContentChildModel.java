/*
 * Holds one entry of a personal-page section: title, a count kept as text, an icon, a jump url, an
 * image, a code, and two reminder texts. Most String getters return "" when the field is null or
 * empty, so views can bind them directly. getRemindText picks between the two reminders by reading
 * the count as a number.
 */
package com.torbenia.wwdz.personal.my.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.resource.ResourceImageBean;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class MineContentChildModel {
    private String title; // 标题
    private String num; // 数量（消息数为0：已接受最新消息， 消息数大于0：收到**条新消息）
    private String icon; // 图标
    private String jumpUrl; // 跳转url

    private String lastMessageRemind; // 收到最新消息的提示文字
    private String noMessageRemind; // 没有收到最新消息的提示文字

    private ResourceImageBean image; // 图片

    /**
     * Unlike the other String getters, this returns the raw field, which may be null.
     */
    public String getCode() {
        return code;
    }

    /**
     * Code is not included in toString.
     */
    private String code;

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getNum() {
        return TextUtils.isEmpty(num) ? "" : num;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    public String getLastMessageRemind() {
        return TextUtils.isEmpty(lastMessageRemind) ? "" : lastMessageRemind;
    }

    public void setLastMessageRemind(String lastMessageRemind) {
        this.lastMessageRemind = lastMessageRemind;
    }

    public String getNoMessageRemind() {
        return TextUtils.isEmpty(noMessageRemind) ? "" : noMessageRemind;
    }

    public void setNoMessageRemind(String noMessageRemind) {
        this.noMessageRemind = noMessageRemind;
    }

    public String getJumpUrl() {
        return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl;
    }

    /**
     * Returned as stored and may be null.
     */
    public ResourceImageBean getImage() {
        return image;
    }

    /**
     * 获取有消息或无消息的提示语
     */
    public String getRemindText() {
        // The isEmpty check short-circuits, so an empty count is never parsed. A num of "3"
        // converts to 3, which is above zero, so the result is lastMessageRemind. A num of "0" or
        // "" returns noMessageRemind.
        if (!TextUtils.isEmpty(getNum()) && WwdzCommonUtils.stringToInt(getNum()) > 0) {
            return getLastMessageRemind();
        } else {
            return getNoMessageRemind();
        }
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values appear as "null" rather than "". The code field
        // is left out.
        return "MineContentChildModel{" +
                "title='" + title + '\'' +
                ", num='" + num + '\'' +
                ", icon='" + icon + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", lastMessageRemind='" + lastMessageRemind + '\'' +
                ", noMessageRemind='" + noMessageRemind + '\'' +
                ", image=" + image +
                '}';
    }

}
