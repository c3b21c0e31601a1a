/*
 * Read-only holder for an order ID and the URL to open for it; only getters are exposed.
 */
package com.torbenia.wwdz.message.model;

public class BurOrderResultModel {

    private String jumpUrl;
    private String orderId;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getOrderId() {
        return orderId;
    }
}
