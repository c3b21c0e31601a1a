/*
 * Serializable shop summary read through getters only. name, description, logo, shopId and
 * shopScore fall back to an empty string when null or empty, whereas userId and guaranteeStr can
 * come back null.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ShopVO implements Serializable {

    private String name;
    private String description;
    private String logo;
    private String shopId;
    private String userId;
    private String shopScore;
    /**
     * followers, guarantee and isAuthentication are ints that default to 0 when never assigned, so
     * 0 cannot be told apart from a missing value.
     */
    private int followers;
    private int guarantee;
    private int isAuthentication;
    private String guaranteeStr;

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public int getFollowers() {
        return followers;
    }

    public int getGuarantee() {
        return guarantee;
    }

    public String getGuaranteeStr() {
        return guaranteeStr;
    }

    public int getIsAuthentication() {
        return isAuthentication;
    }

    public String getLogo() {
        return TextUtils.isEmpty(logo) ? "" : logo;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /**
     * Unlike ShopHomeModel.getShopId, a null or empty shop id is returned here as an empty string.
     */
    public String getShopId() {
        return TextUtils.isEmpty(shopId) ? "" : shopId;
    }

    public String getShopScore() {
        return TextUtils.isEmpty(shopScore) ? "" : shopScore;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Prints the raw fields; isAuthentication is an int but is wrapped in quotes like the string
     * fields.
     */
    @Override
    public String toString() {
        return "ShopVO{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", shopId='" + shopId + '\'' +
                ", userId='" + userId + '\'' +
                ", shopScore='" + shopScore + '\'' +
                ", followers=" + followers +
                ", isAuthentication='" + isAuthentication + '\'' +
                ", guarantee=" + guarantee +
                ", guaranteeStr='" + guaranteeStr + '\'' +
                '}';
    }
}
