/*
 * Describes a withdrawal returned by withDrawDetail: amount, card and whether a payment password
 * exists. Only two fields have setters.
 */
package com.torbenia.wwdz.personal.account.model;

import android.text.TextUtils;

public class WithdrawDetailModel {

    private String money;
    private String cardNo;
    private String bankNameAndCardNo;
    private boolean hasPassword;
    private String collectionWithdrawState;

    public String getBankNameAndCardNo() {
        return bankNameAndCardNo;
    }

    public void setBankNameAndCardNo(String bankNameAndCardNo) {
        this.bankNameAndCardNo = bankNameAndCardNo;
    }

    public String getCollectionWithdrawState() {
        return collectionWithdrawState;
    }

    public void setCollectionWithdrawState(String collectionWithdrawState) {
        this.collectionWithdrawState = collectionWithdrawState;
    }

    public String getCardNo() {
        return TextUtils.isEmpty(cardNo) ? "" : cardNo;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }

    public String getMoney() {
        // A missing amount reads as "0.00", not "", so it can still be shown as a money figure.
        return TextUtils.isEmpty(money) ? "0.00" : money;
    }
}
