/*
 * Holds one row of a seller income list, as returned in pages by the sellerBalanceDetailList call
 * of IAccountService, and can go through Java serialization. Most of its text getters turn a null
 * or empty value into an empty string, so callers can show them without null checks.
 */
package com.torbenia.wwdz.personal.account.model;

import android.text.TextUtils;

import java.io.Serializable;

public class IncomeListItemModel implements Serializable {

    private String orderNo;
    private String payMethod;
    private String memo;
    private String statusName;
    private String time;
    private String money;
    private String id;
    private boolean just;
    /**
     * Defaults to 0, and just to false, when never set.
     */
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        // For example, a null or "" orderNo both come back as "", while "A1" comes back unchanged.
        return TextUtils.isEmpty(orderNo) ? "" : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayMethod() {
        // Unlike most text getters here, payMethod and id are returned as stored and can be null.
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getMemo() {
        return TextUtils.isEmpty(memo) ? "" : memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getStatusName() {
        return TextUtils.isEmpty(statusName) ? "" : statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTime() {
        return TextUtils.isEmpty(time) ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return TextUtils.isEmpty(money) ? "" : money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public boolean isJust() {
        return just;
    }

    public void setJust(boolean just) {
        this.just = just;
    }
}
