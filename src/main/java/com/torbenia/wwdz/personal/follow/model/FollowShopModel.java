/*
 * Holds one followed shop and the items listed under it. The logo, name and both count getters
 * turn null or empty into the empty string. getShopId and getItemVOs return the raw field, which
 * can be null. The shop adapter tests the item list with its emptiness helper before using it.
 */
package com.torbenia.wwdz.personal.follow.model;

import android.text.TextUtils;

import java.util.List;

public class FollowShopModel {
    private String logo;
    private String name;
    private String currentCount;
    private String shopItemCount;
    private String shopId;
    private boolean myShop;
    private List<FollowItemVOModel> itemVOs;

    public String getCurrentCount() {
        return !TextUtils.isEmpty(currentCount) ? currentCount : "";
    }

    public List<FollowItemVOModel> getItemVOs() {
        return itemVOs;
    }

    public String getLogo() {
        return !TextUtils.isEmpty(logo) ? logo : "";
    }

    public String getName() {
        return !TextUtils.isEmpty(name) ? name : "";
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopItemCount() {
        return !TextUtils.isEmpty(shopItemCount) ? shopItemCount : "";
    }

    public boolean isMyShop() {
        return myShop;
    }

    /**
     * Only the scalar fields are printed; the item list is left out of the text.
     */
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
