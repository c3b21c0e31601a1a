/*
 * Holds the shop share payload returned by the shop share endpoint. Most getters turn a null or
 * empty field into "", but getShareUrl, getUserName and getWebPageUrl return the raw value, which
 * may be null. Whether an item image is present decides the mode: isShopData checks itemImage, and
 * getCardImage and getCenterImage use that result to choose between the item image and the card or
 * poster default image.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

public class ShopShareData {

    /**
     * 聊天推荐语
     */
    private String randomCopy;

    /**
     * 店铺logo
     */
    private String shopLogo;

    /**
     * 店主信息
     */
    private String userName;

    /**
     * 店主头像
     */
    private String avatar;

    /**
     * 店铺名
     */
    private String shopName;

    /**
     * 卡片分享推荐语
     */
    private String userShareCopy;

    /**
     * 卡片推荐引导
     */
    private String cardGuideFocus;

    /**
     * 卡片分享默认主图
     */
    private String cardDefaultImage;

    /**
     * 海报分割线标语
     */
    private String posterSlogan;

    /**
     * 海报默认中间图片及标题
     */
    private String posterDefaultImage;

    /**
     * 长按保存推荐语
     */
    private String qrCodeCopy;

    /**
     * 店铺二维码
     */
    private String shopQrCode;

    /*
       分享 url
     */
    private String shareUrl;

    /*
       分享网页 url
     */
    private String webPageUrl;

    /**
     * 宝贝图片，有则显示此图片，没有则显示 cardDefaultImage 与 posterDefaultImage 图片
     */
    private String itemImage;

    private String unick;

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getCardDefaultImage() {
        return TextUtils.isEmpty(cardDefaultImage) ? "" : cardDefaultImage;
    }

    public String getCardGuideFocus() {
        return TextUtils.isEmpty(cardGuideFocus) ? "" : cardGuideFocus;
    }

    /**
     * Picks the share card's main image: a non-empty itemImage such as "a.jpg" returns "a.jpg",
     * otherwise the card default image (or "" if that is empty too).
     */
    public String getCardImage(){
        if(isShopData()){
            return getItemImage();
        }
        return getCardDefaultImage();
    }

    /**
     * Same choice as getCardImage, but the fallback is the poster default image, so the card and
     * the poster can show different defaults when there is no item image.
     */
    public String getCenterImage(){
        if(isShopData()){
            return getItemImage();
        }
        return getPosterDefaultImage();
    }

    public String getItemImage() {
        return TextUtils.isEmpty(itemImage) ? "" : itemImage;
    }

    public String getPosterDefaultImage() {
        return TextUtils.isEmpty(posterDefaultImage) ? "" : posterDefaultImage;
    }

    public String getPosterSlogan() {
        return TextUtils.isEmpty(posterSlogan) ? "" : posterSlogan;
    }

    public String getQrCodeCopy() {
        return TextUtils.isEmpty(qrCodeCopy) ? "" : qrCodeCopy;
    }

    public String getRandomCopy() {
        return TextUtils.isEmpty(randomCopy) ? "" : randomCopy;
    }

    /**
     * Unlike most getters here, it does not normalise to "", so callers must handle null.
     */
    public String getShareUrl() {
        return shareUrl;
    }

    public String getShopLogo() {
        return TextUtils.isEmpty(shopLogo) ? "" : shopLogo;
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName) ? "" : shopName;
    }

    public String getShopQrCode() {
        return TextUtils.isEmpty(shopQrCode) ? "" : shopQrCode;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    /**
     * Returns the raw field with no empty-string fallback.
     */
    public String getUserName() {
        return userName;
    }

    public String getUserShareCopy() {
        return TextUtils.isEmpty(userShareCopy) ? "" : userShareCopy;
    }

    /**
     * Returns the raw field, possibly null.
     */
    public String getWebPageUrl() {
        return webPageUrl;
    }

    /**
     * True only when itemImage is non-null and non-empty; the image-choosing getters depend on
     * this check.
     */
    public boolean isShopData() {
        return !TextUtils.isEmpty(itemImage);
    }
}
