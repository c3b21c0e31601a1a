/*
 * Carries the share data for one goods item: images, price texts, poster and card copy, auction
 * timing and QR code placement. Most string getters fall back to an empty string. However,
 * shareUrl, shareShortUrl, userName, video, webPageUrl, description, detailImages and
 * qrCodeLocationVos come back as stored and may be null. getCurText and getPrice test the same two
 * auction goods types, so the price label and the price shown always match. getAuctionStatus and
 * getStartStr both depend on startStr.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.model.GoodsType;

import java.util.List;

public class ItemShareData {

    private String shareShortUrl;
    private String shareUrl;
    private String itemImage;
    private String itemTitle;
    private String userName;
    private String salePrice;
    private String shopQrCode;
    private List<String> detailImages;
    private String guideImage;
    private String posterSlogan;
    private String backgroundImage;
    private String qrCodeCopy;
    private String cardSlogan;
    private String avatar;
    private String unick;
    private String video;
    /**
     * Compared against GoodsType values in getCurText and getPrice.
     */
    private int type;
    private long start;
    private long last;
    private String startStr;
    private String lastStr;
    private int auctionStatus;
    private String startPrice;
    private String description;
    private QrCodeLocationVos qrCodeLocationVos;
    private String webPageUrl;

    public void setQrCodeLocationVos(QrCodeLocationVos qrCodeLocationVos) {
        this.qrCodeLocationVos = qrCodeLocationVos;
    }

    public QrCodeLocationVos getQrCodeLocationVos() {
        return qrCodeLocationVos;
    }

    /**
     * 拍卖状态，状态为1且有开拍时间时返回5
     */
    public int getAuctionStatus() {
        // Example: auctionStatus 1 with startStr "20:00" yields 5, while the same status with an
        // empty or null startStr yields 1; any other status is returned unchanged.
        if (this.auctionStatus == 1 && !TextUtils.isEmpty(this.startStr)){
            return 5;
        }
        return this.auctionStatus;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public String getBackgroundImage() {
        return TextUtils.isEmpty(backgroundImage) ? "" : backgroundImage;
    }

    public String getCardSlogan() {
        return TextUtils.isEmpty(cardSlogan) ? "" : cardSlogan;
    }

    public String getCurText() {
        // Auction goods, of either auction type, get the starting-price label; every other type
        // gets the fixed-price label.
        if (getType() == GoodsType.AUCTION_GOODS.getGoodsType() ||
                getType() == GoodsType.AUCTION_NEW_GOODS.getGoodsType()){
            return "起拍价";
        }
        return "一口价";
    }

    public String getDescription() {
        return description;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public String getGuideImage() {
        return TextUtils.isEmpty(guideImage) ? "" : guideImage;
    }

    public String getItemImage() {
        return TextUtils.isEmpty(itemImage) ? "" : itemImage;
    }

    public String getItemTitle() {
        return TextUtils.isEmpty(itemTitle) ? "" : itemTitle;
    }

    public long getLast() {
        return last;
    }

    public String getLastStr() {
        return TextUtils.isEmpty(lastStr) ? "" : lastStr;
    }

    public String getPosterSlogan() {
        return TextUtils.isEmpty(posterSlogan) ? "" : posterSlogan;
    }

    public String getPrice() {
        // Uses the same type test as getCurText, so an auction item returns startPrice and any
        // other item returns salePrice, each guarded against null.
        if (getType() == GoodsType.AUCTION_GOODS.getGoodsType() ||
                getType() == GoodsType.AUCTION_NEW_GOODS.getGoodsType()){
            return getStartPrice();
        }
        return getSalePrice();
    }

    public String getQrCodeCopy() {
        return TextUtils.isEmpty(qrCodeCopy) ? "" : qrCodeCopy;
    }

    public String getSalePrice() {
        return TextUtils.isEmpty(salePrice) ? "" : salePrice;
    }

    public String getShareShortUrl() {
        return shareShortUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getShopQrCode() {
        return TextUtils.isEmpty(shopQrCode) ? "" : shopQrCode;
    }

    public String getStartPrice() {
        return TextUtils.isEmpty(startPrice) ? "" : startPrice;
    }

    public String getStartStr() {
        // Puts the opening-time label in front of the raw value; an empty startStr gives "", not a
        // bare label.
        return TextUtils.isEmpty(startStr) ? "" : "开拍时间：" + startStr;
    }

    public int getType() {
        return type;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" : unick;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideo() {
        return video;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }
}
