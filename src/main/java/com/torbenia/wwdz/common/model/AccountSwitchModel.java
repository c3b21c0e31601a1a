/*
 * Holds one account's uid, head, name and phone as strings, set through the four-argument
 * constructor; the no-argument constructor leaves all four null. Each getter turns a null or empty
 * field into an empty string, so callers never receive null from these getters.
 */
package com.torbenia.wwdz.common.model;

import android.text.TextUtils;

public class AccountSwitchModel {

    private String accountUid;
    private String accountHead;
    private String accountName;
    private String accountPhone;

    public String getAccountHead() {
        return TextUtils.isEmpty(accountHead) ? "" : accountHead;
    }

    public String getAccountName() {
        return TextUtils.isEmpty(accountName) ? "" : accountName;
    }

    public String getAccountPhone() {
        return TextUtils.isEmpty(accountPhone) ? "" : accountPhone;
    }

    public String getAccountUid() {
        return TextUtils.isEmpty(accountUid) ? "" : accountUid;
    }

    /**
     * Prints the raw fields rather than the getters, so a missing value shows as null here instead
     * of as an empty string.
     */
    @Override
    public String toString() {
        return "AccountSwitchModel{" +
                "accountUid='" + accountUid + "'" +
                ", accountHead='" + accountHead + '\'' +
                ", accountName='" + accountName + '\'' +
                ", accountPhone='" + accountPhone + "'" +
                '}';
    }

    public AccountSwitchModel(String accountUid, String accountHead, String accountName, String accountPhone) {
        this.accountUid = accountUid;
        this.accountHead = accountHead;
        this.accountName = accountName;
        this.accountPhone = accountPhone;
    }

    public AccountSwitchModel() {
    }
}
