/*
 * Read-only model of a record with business identifiers, sender and receiver IDs, display text and
 * image, and price and want-count values, all exposed only through getters with no null handling.
 */
package com.torbenia.wwdz.message.model;

public class RecentlyRecordModel {

    /**
     * Held as an int and returned as is, so it is zero when the source omits it.
     */
    private int bargaining;
    private String bizId;
    private String bizType;
    /**
     * Two separate price strings are kept. Neither getter derives one from the other, so each may
     * be null independently.
     */
    private String buyOutPrice;
    private String buyoutPriceStr;
    private String description;
    private String fromId;
    private String id;
    private String image;
    private String receiveId;
    private String title;
    /**
     * Kept as a String rather than a number, so callers must parse it before doing arithmetic with
     * it.
     */
    private String wantTimes;

    public int getBargaining() {
        return bargaining;
    }

    public String getBizId() {
        return bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public String getBuyOutPrice() {
        return buyOutPrice;
    }

    public String getBuyoutPriceStr() {
        return buyoutPriceStr;
    }

    public String getDescription() {
        return description;
    }

    public String getFromId() {
        return fromId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public String getTitle() {
        return title;
    }

    public String getWantTimes() {
        return wantTimes;
    }
}
