/*
 * Holds a recommendation card: a page code, reminder, button text, title, subtitle and a list of
 * member users, each a ForYouChildUser. The class has getters only; getTitle and getSubTitle
 * return an empty string for null or empty values, while getCode, getRemind, getButtonText and
 * getUsers return the stored value, which may be null.
 */
package com.torbenia.wwdz.common.model;

import android.text.TextUtils;

import java.util.List;

/**
 * 为你推荐bean
 */
public class ForYouRecommendModel {

    /**
     * 跳转页面码
     */
    private String code;

    /**
     * 提示语
     */
    private String remind;

    /**
     * 感兴趣、查看按钮提示语
     */
    private String buttonText;

    /**
     * 店铺主标题
     */
    private String title;

    /**
     * 店铺主副标题
     */
    private String subTitle;

    /**
     * 店铺成员信息
     */
    private List<ForYouChildUser> users;

    public String getButtonText() {
        return buttonText;
    }

    public String getCode() {
        return code;
    }

    public String getRemind() {
        return remind;
    }

    public String getSubTitle() {
        return TextUtils.isEmpty(subTitle) ? "" : subTitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * May return null when no list was set, so callers iterating it should check first.
     */
    public List<ForYouChildUser> getUsers() {
        return users;
    }

    /**
     * 店铺成员bean
     */
    public static class ForYouChildUser {

        /**
         * 追踪参数
         */
        private String agentTraceInfo_;

        /**
         * 头像图链接
         */
        private String avatar;

        /**
         * 认证描述
         */
        private String certificationDesc;

        /**
         * 认证图标
         */
        private String certificationIcon;

        /**
         * 昵称
         */
        private String unick;

        /**
         * userId
         */
        private String userId;

        /**
         * Returned as stored, possibly null; among the member getters only this one and getUserId
         * skip the empty-string fallback.
         */
        public String getAgentTraceInfo_() {
            return agentTraceInfo_;
        }

        public String getAvatar() {
            return TextUtils.isEmpty(avatar) ? "" : avatar;
        }

        public String getCertificationDesc() {
            return TextUtils.isEmpty(certificationDesc) ? "" : certificationDesc;
        }

        public String getCertificationIcon() {
            return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
        }

        public String getUnick() {
            return TextUtils.isEmpty(unick) ? "" : unick;
        }

        public String getUserId() {
            return userId;
        }
    }

}
