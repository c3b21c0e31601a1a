/*
 * Holds a shop's home-page header data behind getters only. Most string getters turn null or empty
 * values into an empty string so callers need no null check, while shopId and userId are returned
 * raw and may be null. myShop is a plain boolean that defaults to false when never assigned.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

public class ShopHomeModel {

    private String shopId;
    private String userId;
    private String shopName;
    private String description;
    private String logo;
    private String newUp;
    private String popularity;
    private String weChartNum;
    private boolean myShop;

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public String getLogo() {
        return TextUtils.isEmpty(logo) ? "" : logo;
    }

    public String getNewUp() {
        return TextUtils.isEmpty(newUp) ? "" : newUp;
    }

    public String getPopularity() {
        return TextUtils.isEmpty(popularity) ? "" : popularity;
    }

    /**
     * No empty-string fallback here, unlike the display fields, so a missing id comes back as
     * null.
     */
    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return TextUtils.isEmpty(shopName) ? "" : shopName;
    }

    public String getUserId() {
        return userId;
    }

    public String getWeChartNum() {
        return TextUtils.isEmpty(weChartNum) ? "" : weChartNum;
    }

    public boolean isMyShop() {
        return myShop;
    }

    /**
     * Prints the raw fields, so missing values show as null rather than the empty string the
     * getters return.
     */
    @Override
    public String toString() {
        return "ShopHomeModel{" +
                "shopId='" + shopId + '\'' +
                ", userId='" + userId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", newUp='" + newUp + '\'' +
                ", popularity='" + popularity + '\'' +
                ", weChartNum='" + weChartNum + '\'' +
                ", myShop=" + myShop +
                '}';
    }
}
