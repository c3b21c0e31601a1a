/*
 * Holds a transfer's serial number and amount, read by Gson from the "serialNo" and "tranAmount"
 * keys and kept as strings.
 */
package com.torbenia.wwdz.personal.account.model;

import com.google.gson.annotations.SerializedName;

public class AccountTransferModel {

    @SerializedName("serialNo")
    private String serialNo;

    @SerializedName("tranAmount")
    private String tranAmount;

    public String getSerialNo() {
        return serialNo;
    }

    public String getTranAmount() {
        return tranAmount;
    }
}
