/*
 * A mutable holder of order fields: a pay id, two prices, buyer name, phone and address, order
 * identifiers, several integer codes and an address-required flag. It has no logic: each field has
 * one getter and one setter, and nothing is validated or derived.
 */
package com.torbenia.wwdz.personal.pay.model;

public class OrderResultModel {
    //支付id
    private String payId;
    /**
     * Prices are kept as strings, so this class does no arithmetic or formatting on them;
     * orderPrice and realPrice are set independently.
     */
    private String orderPrice;
    private String realPrice;
    private String address;
    private String userName;
    private String userPhone;
    /**
     * Each int field reads 0 until it is set, and nothing in this class limits it to a range.
     */
    private int platformIdent;
    private int orderJumpType;
    private String imageUrl;

    private String orderId;
    private int itemType;
    /**
     * cid is stored and returned unchanged.
     */
    private String cid;
    private int level;
    private int status;
    /**
     * area and address are separate strings; neither is built from the other.
     */
    private String area;

    /**
     * Defaults to false. Its accessors are isNeedAddress and setNeedAddress, the JavaBean form for
     * a boolean property named needAddress, while the field itself keeps the is prefix.
     */
    private boolean isNeedAddress;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCid() {
        return cid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLevel() {
        return level;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderJumpType() {
        return orderJumpType;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getPayId() {
        return payId;
    }

    public int getPlatformIdent() {
        return platformIdent;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * Returns false until setNeedAddress(true) is called.
     */
    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNeedAddress(boolean needAddress) {
        isNeedAddress = needAddress;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderJumpType(int orderJumpType) {
        this.orderJumpType = orderJumpType;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setPlatformIdent(int platformIdent) {
        this.platformIdent = platformIdent;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
