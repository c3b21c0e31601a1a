/*
 * Serializable payload for a product-card message: title, description, image, buyout price and its
 * display text, bargaining and type flags, sell-out value, content and receiver ids, and a landing
 * URL. Text getters return "" in place of null or empty, so views can set them directly. The ids
 * and the landing URL are returned as stored.
 */
package com.torbenia.wwdz.message.custom.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class CusMsgOBuyBean implements Serializable {

    private String title;
    private String desc;
    private String image;
    private String buyoutPrice;
    private String buyoutPriceStr;
    /**
     * bargaining, type and sellOut are plain ints, so they read 0 when not set.
     */
    private int bargaining;
    private int type;
    private int sellOut;
    private String contentId;
    private String toUserId;

    public String getBuyoutPrice() {
        return TextUtils.isEmpty(buyoutPrice) ? "" : buyoutPrice;
    }

    /**
     * isSell is separate from sellOut. It starts false, and within this class it changes only
     * through setSell.
     */
    private boolean isSell = false;

    private String landingUrl;

    /**
     * This may return null, unlike the text getters, so callers must check it before routing.
     */
    public String getLandingUrl() {
        return landingUrl;
    }

    public boolean isSell() {
        return isSell;
    }

    public void setSell(boolean sell) {
        isSell = sell;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBuyoutPriceStr() {
        return TextUtils.isEmpty(buyoutPriceStr) ? "" : buyoutPriceStr;
    }

    public void setBuyoutPriceStr(String buyoutPriceStr) {
        this.buyoutPriceStr = buyoutPriceStr;
    }

    public int getBargaining() {
        return bargaining;
    }

    public void setBargaining(int bargaining) {
        this.bargaining = bargaining;
    }

    public int getType() {
        return type;
    }
}
