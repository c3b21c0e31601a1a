/*
 * Holds a user's profile: avatar, crown image, level, login days and rank, signature, nickname and
 * id. Most getters map null or empty to "", but level and userId come back as stored, so they may
 * be null. loginDays and loginRank are Strings, so callers parse them if they need numbers.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class UserVO {
    private String avatar;
    private String crownImage;
    private String level;
    private String loginDays;
    private String loginRank;
    private String signature;
    private String unick;
    private String userId;

    public String getAvatar() {
        return TextUtils.isEmpty(this.avatar) ? "" : this.avatar;
    }

    public String getCrownImage() {
        return TextUtils.isEmpty(this.crownImage) ? "" : this.crownImage;
    }

    public String getLevel() {
        return this.level;
    }

    public String getLoginDays() {
        return TextUtils.isEmpty(this.loginDays) ? "" : this.loginDays;
    }

    public String getLoginRank() {
        return TextUtils.isEmpty(this.loginRank) ? "" : this.loginRank;
    }

    public String getSignature() {
        return TextUtils.isEmpty(this.signature) ? "" : this.signature;
    }

    public String getUnick() {
        return TextUtils.isEmpty(this.unick) ? "" : this.unick;
    }

    public String getUserId() {
        return this.userId;
    }
}
