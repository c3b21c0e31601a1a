/*
 * Serializable order-card payload. Text getters return "" for null or empty values, while orderId
 * and both jump URLs are returned as stored. getSmallProgramReseller compares the signed-in user
 * with the seller and buyer ids.
 */
package com.torbenia.wwdz.message.custom.bean;

import android.text.TextUtils;

import com.torbenia.wwdz.common.service.ServiceUtil;

import java.io.Serializable;

public class CusMsgSendOrderBean implements Serializable {

    private String itemImage;
    private String itemName;
    private String price;
    private int orderType;
    private String orderId;
    private String orderPrefix;
    private String jumpUrl;
    private String sellerJumpUrl;
    private String buyerId;
    private String sellerId;


    public String getBuyerId() {
        return TextUtils.isEmpty(buyerId) ? "" : buyerId;
    }

    public String getSellerId() {
        return TextUtils.isEmpty(sellerId) ? "" : sellerId;
    }

    public String getSellerJumpUrl() {
        return sellerJumpUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getImage() {
        return TextUtils.isEmpty(itemImage) ? "" : itemImage;
    }

    public String getItemName() {
        return TextUtils.isEmpty(itemName) ? "" : itemName;
    }

    public String getPrice() {
        return TextUtils.isEmpty(price) ? "" : price;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderPrefix() {
        return TextUtils.isEmpty(orderPrefix) ? "" : orderPrefix;
    }

    /**
     * Returns 1 only when the account user id equals sellerId; a missing account service, a buyer
     * match or no match all give 0. For example, user "42" with sellerId "42" gives 1. The raw
     * fields are compared, so a null user id and a null sellerId count as a match and give 1.
     */
    public int getSmallProgramReseller() {
        int smallProgramReseller = 0;
        if (ServiceUtil.getAccountService() != null) {
            String userId = ServiceUtil.getAccountService().getUserId();
            if (TextUtils.equals(userId, sellerId)) {
                smallProgramReseller = 1;
            } else if (TextUtils.equals(userId, buyerId)) {
                smallProgramReseller = 0;
            }
        }
        return smallProgramReseller;
    }

}
