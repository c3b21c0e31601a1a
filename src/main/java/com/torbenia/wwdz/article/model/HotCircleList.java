/*
 * Describes one circle entry with background image, follower count, title, share image, jump URL
 * and trace info. Image, count and title getters return "" for null or empty, while the jump URL
 * and trace info are returned as stored.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class HotCircleList {
    private String agentTraceInfo_;
    private String bgImage;
    private String followNum;
    private String jumpUrl;
    private String title;
    private String shareImage;



    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public String getBgImage() {
        return TextUtils.isEmpty(bgImage) ?"":bgImage ;
    }

    public String getFollowNum() {
        return TextUtils.isEmpty(followNum) ?"":followNum ;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getShareImage() {
        return TextUtils.isEmpty(shareImage) ?"":shareImage;

    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ?"":title ;

    }
}
