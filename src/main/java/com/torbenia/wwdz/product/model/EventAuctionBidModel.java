/*
 * Event payload that pairs an item id with the list position where a bid happened. Both values can
 * be changed after construction.
 */
package com.torbenia.wwdz.product.model;

public class EventAuctionBidModel {

    // 竞买位置
    private int position;

    private String itemId;

    /**
     * Takes the position first and the item id second. Neither value is checked.
     */
    public EventAuctionBidModel(int position, String itemId) {
        this.position = position;
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public int getPosition() {
        return position;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
