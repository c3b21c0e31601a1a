/*
 * Represents one circle in the pick list: display texts, counts, images, a jump link, and follow,
 * praise and update flags. Most string getters turn null or empty into "", but getCircleJumpUrl
 * returns the stored value, null included. Only the id, title, follow state and update flag have
 * setters here; every other field can only be read.
 */
package com.torbenia.wwdz.article.publish.model;

import android.text.TextUtils;

/**
 * 圈子item实体类
 */
public class SelectCircleModel {

    private String agentTraceInfo_;
    private String bgImage;
    private String browseNum;
    private String circleId;
    private String circleJumpUrl;
    private String description;
    private boolean flag;
    private String heatNum;
    private boolean isFollow;
    private int praiseCount;
    private boolean praiseResult;
    private String shareImage;
    private String title;
    /**
     * Starts true for each new instance, so a circle stays changeable unless
     * setCircleCanUpdate(false) is called.
     */
    private boolean circleCanUpdate = true;

    public boolean isCircleCanUpdate() {
        return circleCanUpdate;
    }

    public void setCircleCanUpdate(boolean circleCanUpdate) {
        this.circleCanUpdate = circleCanUpdate;
    }

    public String getAgentTraceInfo_() {
        return TextUtils.isEmpty(agentTraceInfo_) ? "" : agentTraceInfo_;
    }

    public String getBgImage() {
        return TextUtils.isEmpty(bgImage) ? "" : bgImage;
    }

    public String getBrowseNum() {
        return TextUtils.isEmpty(browseNum) ? "" : browseNum;
    }

    public String getCircleId() {
        return TextUtils.isEmpty(circleId) ? "" : circleId;
    }

    public String getCircleJumpUrl() {
        return circleJumpUrl;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public String getHeatNum() {
        return TextUtils.isEmpty(heatNum) ? "" : heatNum;
    }

    /**
     * Primitive int, so a count that was never set reads as 0 rather than null.
     */
    public int getPraiseCount() {
        return praiseCount;
    }

    public String getShareImage() {
        return TextUtils.isEmpty(shareImage) ? "" : shareImage;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isPraiseResult() {
        return praiseResult;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    /**
     * Changes only this object's follow flag and makes no request; isFollow reads it back.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
