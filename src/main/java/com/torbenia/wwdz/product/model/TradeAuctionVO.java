/*
 * Serializable pair of a count and a price, with the price kept as a string and returned
 * unchanged, possibly null, by its getter.
 */
package com.torbenia.wwdz.product.model;

import java.io.Serializable;

public class TradeAuctionVO implements Serializable {

    private int count;
    private String price;

    public int getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "TradeAuctionVO{" +
                "count=" + count +
                ", price='" + price + '\'' +
                '}';
    }
}
