/*
 * A mutable holder of a payment's amounts, expiry, number, title and option flags, with plain
 * getters and setters and no logic.
 */
package com.torbenia.wwdz.personal.pay.model;

public class PayInfoModel {
    /**
     * money and balance are long values, while moneyYuan and balanceYuan are separate strings;
     * nothing here derives one from the other, so a caller must set each pair to agree.
     */
    private long money;
    private long balance;
    /**
     * This class does not fix the unit of expiredTime; it stores the value as given, and the
     * default is 0.
     */
    private long expiredTime;
    private String payNo;
    private String title;
    private String moneyYuan;
    private String balanceYuan;
    /**
     * All three flags default to false when never set.
     */
    private boolean coverToPayWithBalance;
    /**
     * The field keeps the is prefix, but its accessors are isWxFriendPay and setWxFriendPay.
     */
    private boolean isWxFriendPay;
    private boolean bigAmount;

    public long getBalance() {
        return balance;
    }

    public String getBalanceYuan() {
        return balanceYuan;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public long getMoney() {
        return money;
    }

    public String getMoneyYuan() {
        return moneyYuan;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBigAmount() {
        return bigAmount;
    }

    public boolean isCoverToPayWithBalance() {
        return coverToPayWithBalance;
    }

    public boolean isWxFriendPay() {
        return isWxFriendPay;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public void setBalanceYuan(String balanceYuan) {
        this.balanceYuan = balanceYuan;
    }

    public void setBigAmount(boolean bigAmount) {
        this.bigAmount = bigAmount;
    }

    public void setCoverToPayWithBalance(boolean coverToPayWithBalance) {
        this.coverToPayWithBalance = coverToPayWithBalance;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setMoneyYuan(String moneyYuan) {
        this.moneyYuan = moneyYuan;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWxFriendPay(boolean wxFriendPay) {
        isWxFriendPay = wxFriendPay;
    }
}
