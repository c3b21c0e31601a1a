/*
 * Holds a profile's counts and jump URLs as strings, with getters that fill in defaults. The shop
 * history and shop new counts give "0" when null or empty, and the other counts give "". The jump
 * URLs come back unchanged and may be null. Only the medal count and the medal manager URL have
 * setters.
 */
package com.torbenia.wwdz.personal.selfdom.model;

import android.text.TextUtils;

public class PersonalityNumberModel {

    /**
     * 浏览历史商品数量
     */
    private String shopHistoryItemNum;

    /**
     * 讨论圈跳转地址
     */
    private String circleJumpUrl;

    /**
     * 讨论圈数量
     */
    private String circleNum;

    private String shopNewNum;

    /**
     * 文章数量
     */
    private String contentNum;

    private String fansJumpUrl;

    /**
     * 粉丝数量
     */
    private String fansNum;

    /**
     * 一口价文章数量
     */
    private String fixPriceContentNum;

    /**
     * 关注跳转地址
     */
    private String followJumpUrl;

    /**
     * 关注数量
     */
    private String followNum;

    /**
     * 查看全部勋章跳转
     */
    private String medalManagerJumpUrl;

    /**
     * 个人勋章数量
     */
    private String medalNum;

    /**
     * 收获点赞数
     */
    private String praiseNum;

    /**
     * 在售上架
     */
    private String saleItemNum;

    /**
     * 用户商品数量
     */
    private String userItemCount;

    /**
     * Like the other jump URL getters, this returns the field as it is, so check for null or empty
     * before use.
     */
    public String getMedalManagerJumpUrl() {
        return medalManagerJumpUrl;
    }

    /**
     * For example, null or "" gives "0" and "12" gives "12". No digit check is made, so "abc" is
     * returned as it is.
     */
    public String getShopHistoryItemNum() {
        return TextUtils.isEmpty(shopHistoryItemNum) ? "0" : shopHistoryItemNum;
    }

    public String getShopNewNum() {
        return TextUtils.isEmpty(shopNewNum) ? "0" : shopNewNum;
    }

    public String getCircleJumpUrl() {
        return circleJumpUrl;
    }

    /**
     * Unlike the two shop counts, an unset count here gives "" rather than "0". A caller that
     * treats it as a number must handle the empty string, because Integer.parseInt("") throws
     * NumberFormatException.
     */
    public String getCircleNum() {
        return TextUtils.isEmpty(circleNum) ? "" : circleNum;
    }

    public String getContentNum() {
        return TextUtils.isEmpty(contentNum) ? "" : contentNum;
    }

    public String getFansJumpUrl() {
        return fansJumpUrl;
    }

    public String getFansNum() {
        return TextUtils.isEmpty(fansNum) ? "" : fansNum;
    }

    public String getFixPriceContentNum() {
        return TextUtils.isEmpty(fixPriceContentNum) ? "" : fixPriceContentNum;
    }

    public String getFollowJumpUrl() {
        return followJumpUrl;
    }

    public String getFollowNum() {
        return TextUtils.isEmpty(followNum) ? "" : followNum;
    }

    public String getMedalNum() {
        return TextUtils.isEmpty(medalNum) ? "" : medalNum;
    }

    public String getPraiseNum() {
        return TextUtils.isEmpty(praiseNum) ? "" : praiseNum;
    }

    public String getSaleItemNum() {
        return TextUtils.isEmpty(saleItemNum) ? "" : saleItemNum;
    }

    public String getUserItemCount() {
        return TextUtils.isEmpty(userItemCount) ? "" : userItemCount;
    }

    public void setMedalManagerJumpUrl(String medalManagerJumpUrl) {
        this.medalManagerJumpUrl = medalManagerJumpUrl;
    }

    public void setMedalNum(String medalNum) {
        this.medalNum = medalNum;
    }
}
