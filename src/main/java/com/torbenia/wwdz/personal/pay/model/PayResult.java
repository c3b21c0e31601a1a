/*
 * A serializable result of one payment: a message, a success flag and an int payType. success
 * defaults to false, so an unset result reads as failed.
 */
package com.torbenia.wwdz.personal.pay.model;

import java.io.Serializable;

public class PayResult implements Serializable {
    private String message;
    private boolean success;
    private int payType;

    public String getMessage() {
        return message;
    }

    public int getPayType() {
        return payType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
