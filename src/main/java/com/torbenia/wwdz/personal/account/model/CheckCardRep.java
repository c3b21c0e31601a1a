/*
 * Holds the outcome of a card check together with tip texts, an id card name and number, a
 * redirect target and several flags. It implements Serializable, so instances can be written with
 * Java serialization. Only getWarmReminderTip maps null or empty to ""; every other getter returns
 * its field as stored, so string values can be null.
 */
package com.torbenia.wwdz.personal.account.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CheckCardRep implements Serializable{

    private String agreementTip;
    private String contactCustomerTip;
    private String idCard;
    private String idCardName;
    private boolean isWarmReminder;
    /**
     * The check outcome; it is read and written through isCheckcard and setCheckcard, not through
     * accessors named after result.
     */
    private boolean result;
    private String redirect;
    private String warmReminderTip;
    private boolean isMainPartNotEqual;
    /**
     * Has a getter but no setter here, so code using this class can only read it.
     */
    private boolean verifyTransfer;

    public String getAgreementTip() {
        return agreementTip;
    }

    public String getContactCustomerTip() {
        return contactCustomerTip;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public boolean isMainPartNotEqual() {
        return isMainPartNotEqual;
    }

    public String getRedirect() {
        return redirect;
    }

    /**
     * Maps null or empty to "", so the tip can be shown without a null check.
     */
    public String getWarmReminderTip() {
        return TextUtils.isEmpty(warmReminderTip) ? "" : warmReminderTip;
    }

    public boolean isWarmReminder() {
        return isWarmReminder;
    }

    public boolean isCheckcard() {
        return result;
    }

    public boolean isVerifyTransfer() {
        return verifyTransfer;
    }

    public void setAgreementTip(String agreementTip) {
        this.agreementTip = agreementTip;
    }

    public void setCheckcard(boolean result) {
        this.result = result;
    }

    public void setContactCustomerTip(String contactCustomerTip) {
        this.contactCustomerTip = contactCustomerTip;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setMainPartNotEqual(boolean mainPartNotEqual) {
        isMainPartNotEqual = mainPartNotEqual;
    }

    public void setRedirect(String redirect) {
        this.redirect = redirect;
    }

    public void setWarmReminder(boolean warmReminder) {
        isWarmReminder = warmReminder;
    }

    public void setWarmReminderTip(String warmReminderTip) {
        this.warmReminderTip = warmReminderTip;
    }
}
