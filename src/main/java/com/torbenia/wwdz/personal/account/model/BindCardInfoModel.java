/*
 * Holds bank card binding details: holder name, bank, card number, id code, phone, notice and
 * remark texts, a protocol list and three flags. Every string getter maps null or empty to "", so
 * values can be displayed directly, while unset flags read as false. Only the protocol list has a
 * setter.
 */
package com.torbenia.wwdz.personal.account.model;

import android.text.TextUtils;

import java.util.List;

public class BindCardInfoModel {

    private String accountName;

    private String bankName;

    private String cardNo;

    private String idCode;

    private boolean bindCard;

    private boolean cardBindOthers;

    private boolean needVerifyCode;

    private List<ProtocolModel> protocolList;

    private String noticeMsg;

    private String remarkMsg;

    private String tel;

    private String validateCardNo;

    public String getAccountName() {
        return TextUtils.isEmpty(accountName) ? "" : accountName;
    }

    public String getBankName() {
        return TextUtils.isEmpty(bankName) ? "" : bankName;
    }

    public String getCardNo() {
        return TextUtils.isEmpty(cardNo) ? "" : cardNo;
    }

    public String getIdCode() {
        return TextUtils.isEmpty(idCode) ? "" : idCode;
    }

    public String getNoticeMsg() {
        return TextUtils.isEmpty(noticeMsg) ? "":noticeMsg;
    }

    /**
     * Unlike the string getters, returns the field as stored, so it can be null.
     */
    public List<ProtocolModel> getProtocolList() {
        return protocolList;
    }

    public String getRemarkMsg() {
        return TextUtils.isEmpty(remarkMsg)?"":remarkMsg;
    }

    public String getTel() {
        return TextUtils.isEmpty(tel)?"":tel;
    }

    public String getValidateCardNo() {
        return TextUtils.isEmpty(validateCardNo)?"":validateCardNo;
    }

    public boolean isBindCard() {
        return bindCard;
    }

    public boolean isCardBindOthers() {
        return cardBindOthers;
    }

    public boolean isNeedVerifyCode() {
        return needVerifyCode;
    }

    public void setProtocolList(List<ProtocolModel> list) {
        protocolList = list;
    }
}
