/*
 * Holds a shop's logo, name and id, read-only. Each getter returns its field as stored, so any of
 * them may be null.
 */
package com.torbenia.wwdz.article.model;

public class ShopVO {
    private String logo;
    private String name;
    private String shopId;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getShopId() {
        return shopId;
    }
}
