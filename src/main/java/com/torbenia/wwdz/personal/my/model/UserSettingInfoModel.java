/*
 * Holds the user profile data for the personal page: identity, avatar and badges, counts, login
 * stats, phone, shop status and the urls that the profile elements jump to. Counts are kept as
 * strings. Their getters, like most display getters, return "" when empty, so an absent count
 * shows as blank rather than 0. The jump urls for focus, fans, medals and certification, and
 * userId, are returned raw and may be null; getUserCenterJumpUrl is guarded. openShop reads false
 * when unset. Only medalNum and medalJumpUrl have setters, so they are the only fields the shown
 * code can change after the object is built.
 */
package com.torbenia.wwdz.personal.my.model;

import android.text.TextUtils;

public class UserSettingInfoModel {
    private String avatar; // 用户头像
    private String crownImage; // 用户皇冠
    private String userId; // 用户id
    private String unick; // 用户昵称
    /**
     * Counts are text, so any formatting they carry is shown as is; none of them is parsed in this
     * class.
     */
    private String focusNum; // 关注数
    private String fansNum; // 粉丝数
    private String praiseNum; // 点赞数
    private String signature; // 用户签名
    private String loginRank; // 账号等级
    private String loginDays; // 登录天数
    private String medalNum; // 勋章数
    private String certificationIcon; // 认证标识
    private String phone; // 手机号
    private boolean openShop; // 是否开通店铺
    private String userCenterJumpUrl; // 个人中心跳转链接
    private String focusJumpUrl; // 关注数据跳转链接
    private String fansJumpUrl; // 粉丝数跳转链接
    private String medalJumpUrl; // 徽章跳转链接
    private String certificationJumpUrl; // 认证跳转链接

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getFocusNum() {
        return TextUtils.isEmpty(focusNum) ? "" : focusNum;
    }

    public String getFansNum() {
        return TextUtils.isEmpty(fansNum) ? "" : fansNum;
    }

    public String getPraiseNum() {
        return TextUtils.isEmpty(praiseNum) ? "" : praiseNum;
    }

    public String getSignature() {
        return TextUtils.isEmpty(signature) ? "" : signature;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    public String getCrownImage() {
        return TextUtils.isEmpty(crownImage) ? "" : crownImage;
    }
    public String getUserCenterJumpUrl() {
        return TextUtils.isEmpty(userCenterJumpUrl) ? "" : userCenterJumpUrl;
    }

    /**
     * The four jump-url getters from here on lack the empty guard, so callers must handle null.
     */
    public String getFocusJumpUrl() {
        return focusJumpUrl;
    }

    public String getFansJumpUrl() {
        return fansJumpUrl;
    }

    public String getMedalJumpUrl() {
        return medalJumpUrl;
    }

    /**
     * Allows the medal link to be replaced after the profile object has been built.
     */
    public void setMedalJumpUrl(String medalJumpUrl) {
        this.medalJumpUrl = medalJumpUrl;
    }

    public String getCertificationJumpUrl() {
        return certificationJumpUrl;
    }

    /**
     * Returned raw, so it may be null, unlike the display-oriented getters.
     */
    public String getUserId() {
        return userId;
    }

    public String getCertificationIcon() {
        return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
    }

    public String getLoginRank() {
        return TextUtils.isEmpty(loginRank) ? "" : loginRank;
    }

    public String getLoginDays() {
        return TextUtils.isEmpty(loginDays) ? "" : loginDays;
    }

    public String getPhone() {
        return TextUtils.isEmpty(phone) ? "" : phone;
    }

    public boolean isOpenShop() {
        return openShop;
    }

    public String getMedalNum() {
        return TextUtils.isEmpty(medalNum) ? "" : medalNum;
    }

    /**
     * Stores the value as given. The getter still maps null or empty to "" on read.
     */
    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }
}
