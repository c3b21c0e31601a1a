/*
 * Carries the detail of one balance or income entry, the result type of both the payBalanceDetail
 * and sellerBalanceDetail calls of IAccountService. It is Serializable, and its nested FeeListBean
 * is too, so an instance and its fee breakdown can go through Java serialization when the list
 * implementation allows it. Unlike IncomeListItemModel, its own getters return fields exactly as
 * stored, so any string or the list may be null; only FeeListBean turns null or empty text into an
 * empty string.
 */
package com.torbenia.wwdz.personal.account.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SellerBalanceDetailModel implements Serializable {

    private String fee;
    private String memo;
    private String time;
    private String payMethod;
    private String tradeNo;
    private String orderNo;
    private String itemId;
    private boolean lookOrder;
    private boolean just;
    private String money;
    private String statusName;
    /**
     * Breakdown of the entry into fee lines; getFeeList hands back this same reference, so changes
     * made through it alter this model.
     */
    private List<FeeListBean> feeList;
    private String tradeMoney;
    private String remarks;
    private String surplusMoney;
    /**
     * Defaults to 0, and the two boolean flags to false, when never set.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public boolean isLookOrder() {
        return lookOrder;
    }

    public void setLookOrder(boolean lookOrder) {
        this.lookOrder = lookOrder;
    }

    public boolean isJust() {
        return just;
    }

    public void setJust(boolean just) {
        this.just = just;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public List<FeeListBean> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<FeeListBean> feeList) {
        this.feeList = feeList;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public void setTradeMoney(String tradeMoney) {
        this.tradeMoney = tradeMoney;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * One line of the fee breakdown: a fee amount with its description, both kept as text.
     */
    public static class FeeListBean implements Serializable {
        private String fee;
        private String description;

        public String getDescription() {
            // Null and empty both map to "", so a missing description shows blank instead of
            // failing on null.
            return TextUtils.isEmpty(description) ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFee() {
            // Same defaulting as getDescription: a null fee gives "", while "5.00" stays "5.00".
            return TextUtils.isEmpty(fee) ? "" : fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
