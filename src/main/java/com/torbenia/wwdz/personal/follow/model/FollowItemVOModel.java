/*
 * Holds the fields of one item shown under a followed shop. Every String getter turns a null or
 * empty field into the empty string, so the item adapter can pass values straight to views and
 * callbacks. type is a plain int and stays 0 when never set.
 */
package com.torbenia.wwdz.personal.follow.model;

import android.text.TextUtils;

public class FollowItemVOModel {

    private String image;
    private String itemId;
    private String markupRangeW;
    private String maxPrice;
    private String recommendSalePriceW;
    private String salePrice;
    private String startPrice;
    private String startPriceW;
    /**
     * Compared with GoodsType codes in the item adapter to choose between a single sale price and
     * a start-to-max range.
     */
    private int type;
    private String uaranteePriceW;

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getItemId() {
        return TextUtils.isEmpty(itemId) ? "" : itemId;
    }

    public String getMarkupRangeW() {
        return TextUtils.isEmpty(markupRangeW) ? "" : markupRangeW;
    }

    public String getMaxPrice() {
        return TextUtils.isEmpty(maxPrice) ? "" : maxPrice;
    }

    public String getRecommendSalePriceW() {
        return TextUtils.isEmpty(recommendSalePriceW) ? "" : recommendSalePriceW;
    }

    public String getSalePrice() {
        return TextUtils.isEmpty(salePrice) ? "" : salePrice;
    }

    public String getStartPrice() {
        return TextUtils.isEmpty(startPrice) ? "" : startPrice;
    }

    public String getStartPriceW() {
        return TextUtils.isEmpty(startPriceW) ? "" : startPriceW;
    }

    public int getType() {
        return this.type;
    }

    public String getUaranteePriceW() {
        return TextUtils.isEmpty(uaranteePriceW) ? "" : uaranteePriceW;
    }
}
