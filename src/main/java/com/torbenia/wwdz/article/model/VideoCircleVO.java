/*
 * Holds a video circle's id, links, interaction count, share image and title. Only getTitle maps
 * null or empty to "". Every other getter returns its field as stored, so each may be null, and
 * interactiveNum is a String.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class VideoCircleVO {
    private String circleId;
    private String circleJumpUrl;
    private String interactiveNum;
    private String jumpUrl;
    private String shareImage;
    private String title;

    public String getCircleId() {
        return this.circleId;
    }

    public String getCircleJumpUrl() {
        return this.circleJumpUrl;
    }

    public String getInteractiveNum() {
        return this.interactiveNum;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getShareImage() {
        return this.shareImage;
    }

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }
}
