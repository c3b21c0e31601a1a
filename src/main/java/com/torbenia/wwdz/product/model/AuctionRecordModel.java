/*
 * Holds one serializable bid record: the bidder's identity and level, the price offered, the
 * creation time and a few flags. Some of the getters turn null or empty text into "" (head image,
 * price, record id, user name), while the rest return the stored value, which may be null.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AuctionRecordModel implements Serializable {
    private long created;
    private String headImg;
    private int isUserCommision;
    private String level;
    private String levelName;
    private int maxFlag;
    private String price;
    private String recordId;
    private String uname;
    private String userId;
    private String userLevel;
    private String whetherCommission;
    private boolean isBlack;

    /**
     * Returned as the raw long. Its unit and time origin are not set by this class.
     */
    public long getCreated() {
        return created;
    }

    public String getHeadImg() {
        return TextUtils.isEmpty(headImg) ? "" : headImg;
    }

    public int getIsUserCommision() {
        return isUserCommision;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMaxFlag() {
        return maxFlag;
    }

    /**
     * The price stays text exactly as received, or "" when missing, so callers that need a number
     * must parse it themselves.
     */
    public String getPrice() {
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public String getRecordId() {
        return TextUtils.isEmpty(recordId) ? "" : recordId;
    }

    public String getUname() {
        return TextUtils.isEmpty(uname) ? "" : uname;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getWhetherCommission() {
        return whetherCommission;
    }

    /**
     * Boolean flag returned as stored; it is false when never set.
     */
    public boolean isBlack() {
        return isBlack;
    }
}
