/*
 * Holds one followed shop's data for the follow list. The logo, name, currentCount and
 * shopItemCount getters turn a null or empty value into an empty string, so callers never get null
 * from them. The shop id and myShop flag are returned as stored.
 */
package com.torbenia.wwdz.personal.follow.model;

import android.text.TextUtils;

public class TabFollowModel {

    /**
     * logo : 商家图标
     * name : 商家名称
     * currentCount : 在冲几场
     * shopItemCount : 在拍几件
     * shopId : 商家ID
     */

    private String logo;
    private String name;
    private String currentCount;
    private String shopItemCount;
    private String shopId;
    /**
     * Not listed in the field notes above; isMyShop returns it unchanged, so it reads false unless
     * it was set.
     */
    private boolean myShop;

    public String getCurrentCount() {
        return !TextUtils.isEmpty(currentCount) ? currentCount : "";
    }

    public String getLogo() {
        return !TextUtils.isEmpty(logo) ? logo : "";
    }

    public String getName() {
        return !TextUtils.isEmpty(name) ? name : "";
    }

    /**
     * Unlike the text getters, this one has no empty-string fallback, so the result can be null.
     */
    public String getShopId() {
        return shopId;
    }

    public String getShopItemCount() {
        return !TextUtils.isEmpty(shopItemCount) ? shopItemCount : "";
    }

    public boolean isMyShop() {
        return myShop;
    }

    @Override
    public String toString() {
        return "TabFollowModel{" +
                "logo='" + logo + '\'' +
                ", name='" + name + '\'' +
                ", currentCount='" + currentCount + '\'' +
                ", shopItemCount='" + shopItemCount + '\'' +
                ", shopId='" + shopId + '\'' +
                ", myShop=" + myShop +
                '}';
    }
}
