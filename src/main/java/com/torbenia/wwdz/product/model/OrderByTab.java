/*
 * Pairs a display text with an integer ordering code in a small mutable holder whose fields are
 * public and also reachable through getters and setters.
 */
package com.torbenia.wwdz.product.model;

public class OrderByTab {

    public String text;

    public int orderBy;


    public OrderByTab(String text, int orderBy) {
        this.text = text;
        this.orderBy = orderBy;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getText() {
        return text;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setText(String text) {
        this.text = text;
    }

}
