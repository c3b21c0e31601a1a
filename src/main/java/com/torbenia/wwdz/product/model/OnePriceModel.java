/*
 * Describes a fixed-price video work with its cover image and size, GIF preview, title, price
 * text, want count and detail jump link. AuctionDetailBottomModel reads its trace info when that
 * entry is in fixed-price mode. The cover, GIF, title and price getters return "" for null or
 * empty text, while the jump URL, want count and trace info are returned raw.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

/**
 * @className OnePriceModel
 * @description 一口价视频实体类
 */
public class OnePriceModel {

    /**
     * 跟踪信息
     */
    private String agentTraceInfo_;

    /**
     * 是否有优惠信息
     * */
    private int bargaining;

    /**
     *商品一口价
     * */
    private String buyoutPriceStr;

    /**
     * 视频详情跳转地址
     * */
    private String contentDetailJumpUrl;

    /**
     * 封面高度
     * */
    private int coverHeight;

    /**
     * 封面图片url
     * */
    private String coverURL;

    /**
     * 封面宽度
     * */
    private int coverWidth;

    /**
     * 视频gif
     * */
    private String gifURL;

    /**
     * 视频作品名称
     * */
    private String title;

    /**
     * 类型
     * */
    private int type;

    /**
     *想要数量
     * */
    private String wantNum;

    /**
     * Returned raw, and AuctionDetailBottomModel passes it through unchanged, null included.
     */
    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public int getBargaining() {
        return bargaining;
    }

    public String getBuyoutPriceStr() {
        return TextUtils.isEmpty(buyoutPriceStr) ? "" : buyoutPriceStr;
    }

    public String getContentDetailJumpUrl() {
        return contentDetailJumpUrl;
    }

    /**
     * Cover size in whole numbers, 0 when the payload omitted it.
     */
    public int getCoverHeight() {
        return coverHeight;
    }

    public String getCoverURL() {
        return TextUtils.isEmpty(coverURL) ? "" : coverURL;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public String getGifURL() {
        return TextUtils.isEmpty(gifURL) ? "" : gifURL;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public int getType() {
        return type;
    }

    /**
     * Kept as text and returned without a fallback, so it can be null.
     */
    public String getWantNum() {
        return wantNum;
    }
}
