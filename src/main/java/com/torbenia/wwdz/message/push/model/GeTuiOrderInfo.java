/*
 * Order reference of a push, made of an item type and an order id with getters and setters; it has
 * no toString of its own, so logs show the default Object form.
 */
package com.torbenia.wwdz.message.push.model;

/**
 * 个推用订单信息
 */
public class GeTuiOrderInfo extends GeTuiBaseBean {
    //商品类型
    private Integer itemType;
    private String orderId;

    public Integer getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
