/*
 * Holds a last price in both int and string form, a first-auction text, two flags and a list of
 * ShouldPrices entries, each with its own price, labels and notice text. Fields are public and can
 * be set directly, while the string getters turn null or empty values into an empty string.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import java.util.List;

public class ShouldPriceVO {

    public String firstAuctionText;
    public int lastPrice;
    public String lastPriceStr;
    public boolean startPriceFlag;
    public boolean otherPriceFlag;
    public List<ShouldPrices> shouldPrices;

    public String getFirstAuctionText() {
        return TextUtils.isEmpty(firstAuctionText) ? "" : firstAuctionText;
    }

    public int getLastPrice() {
        return lastPrice;
    }

    public String getLastPriceStr() {
        return TextUtils.isEmpty(lastPriceStr) ? "" : lastPriceStr;
    }

    /**
     * May return null, since no empty-list fallback is applied.
     */
    public List<ShouldPrices> getShouldPrices() {
        return shouldPrices;
    }

    public boolean isOtherPriceFlag() {
        return otherPriceFlag;
    }

    public boolean isStartPriceFlag() {
        return startPriceFlag;
    }

    public static class ShouldPrices {

        /**
         * Kept as an int flag rather than a boolean, and the class attaches no meaning to its
         * values.
         */
        public int cappedPriceFlag;
        public String noticeText;
        public int price;
        public String priceStr;
        public String text;

        public int getCappedPriceFlag() {
            return cappedPriceFlag;
        }

        public String getNoticeText() {
            return TextUtils.isEmpty(noticeText) ? "" : noticeText;
        }

        public int getPrice() {
            return price;
        }

        public String getPriceStr() {
            return TextUtils.isEmpty(priceStr) ? "" : priceStr;
        }

        public String getText() {
            return TextUtils.isEmpty(text) ? "" : text;
        }

    }
}
