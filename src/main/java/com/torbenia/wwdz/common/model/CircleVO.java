/*
 * Serializable record of a special-session circle with six string fields and getters only. Only
 * getTitle replaces a null or empty value with an empty string; the other five getters can return
 * null.
 */
package com.torbenia.wwdz.common.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CircleVO implements Serializable {

    /**
     * 专场id
     */
    private String circleId;

    /**
     * 专场跳转页
     */
    private String circleJumpUrl;

    /**
     * 互动数
     */
    private String interactiveNum;

    /**
     * 跳转地址
     */
    private String jumpUrl;

    /**
     * 分享时候的封面图
     */
    private String shareImage;

    /**
     * 专场标题
     */
    private String title;

    public String getCircleId() {
        return circleId;
    }

    public String getCircleJumpUrl() {
        return circleJumpUrl;
    }

    /**
     * The interaction count is kept as a string, so numeric use needs parsing by the caller.
     */
    public String getInteractiveNum() {
        return interactiveNum;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

}
