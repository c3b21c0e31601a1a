/*
 * Holds a user shown in a top list, with avatar, certification, copy text, nickname and a follow
 * flag. The display getters turn null or empty into "", while the home-page URL and the user id
 * come back as stored and can be null. isFollow is the only field with a setter, so a follow
 * toggle can update the row in place.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class TopUserVOS {
    private String avatar;
    private String certificationIcon;
    private String certificationName;
    private String copyWriting;
    private boolean isFollow;
    private String personalHomePageUrl;
    private String unick;
    private String userId;

    public String getAvatar() {
        return TextUtils.isEmpty(this.avatar) ? "" : this.avatar;
    }

    public String getCertificationIcon() {
        return TextUtils.isEmpty(this.certificationIcon) ? "" : this.certificationIcon;
    }

    public String getCertificationName() {
        return TextUtils.isEmpty(this.certificationName) ? "" : this.certificationName;
    }

    public String getCopyWriting() {
        return TextUtils.isEmpty(this.copyWriting) ? "" : this.copyWriting;
    }

    public String getPersonalHomePageUrl() {
        return this.personalHomePageUrl;
    }

    public String getUnick() {
        return TextUtils.isEmpty(this.unick) ? "" : this.unick;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isFollow() {
        return this.isFollow;
    }

    public void setFollow(boolean follow) {
        this.isFollow = follow;
    }
}
