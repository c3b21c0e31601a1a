/*
 * Holds a seller's balance summary figures, each kept as a string, and is the result type of both
 * the balance and sellerBalance calls of IAccountService. Getters return values exactly as stored,
 * so any figure may be null when a response leaves it out.
 */
package com.torbenia.wwdz.personal.account.model;

import java.io.Serializable;

public class SellerBalanceModel implements Serializable {

    private String resell;
    private String pending;
    private String cumulative;
    private String complete;
    private String resellSettle;
    private String balance;
    private String resellTotal;
    private String profit;
    /**
     * Read-only through this class: no setter is declared, so it stays false unless filled by
     * means other than these methods.
     */
    private boolean producer;

    public String getResell() {
        return resell;
    }

    public void setResell(String resell) {
        this.resell = resell;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getResellSettle() {
        return resellSettle;
    }

    /**
     * The parameter spelling differs from the field, but it still writes resellSettle, the value
     * getResellSettle returns.
     */
    public void setResellSettle(String reSellSettle) {
        this.resellSettle = reSellSettle;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getResellTotal() {
        return resellTotal;
    }

    public void setResellTotal(String resellTotal) {
        this.resellTotal = resellTotal;
    }

    public boolean isProducer() {
        return producer;
    }
}
