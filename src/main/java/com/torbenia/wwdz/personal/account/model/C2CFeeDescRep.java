/*
 * Carries a fee and a fee rate as strings, returned exactly as set, with no formatting or null
 * fallback.
 */
package com.torbenia.wwdz.personal.account.model;

public class C2CFeeDescRep {
    private String fee;
    private String feeRate;

    public String getFee() {
        return fee;
    }

    public String getFeeRate() {
        return feeRate;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setFeeRate(String feeRate) {
        this.feeRate = feeRate;
    }
}
