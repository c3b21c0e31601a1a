/*
 * Holds the display values of one income list row: title, time, price and status texts, their
 * colors, an id and a click listener. Each setter returns the same object so a row can be built in
 * one chain, e.g. new IncomeListItemAdapterBo().setTitle(t).setPrice(p).setPriceColor(c). Colors
 * are packed ARGB ints, as @ColorInt marks, not resource ids; an unset color stays 0, which is
 * fully transparent.
 */
package com.torbenia.wwdz.personal.account.model;

import android.view.View;

import androidx.annotation.ColorInt;

public class IncomeListItemAdapterBo {
    private CharSequence title;               // 标题
    private CharSequence time;                // 时间
    private CharSequence price;               // 价格
    @ColorInt
    private int priceColor;                   // 价格颜色
    private String id;                        // id
    private CharSequence status;              // 状态
    @ColorInt
    private int statusColor;
    /**
     * Null until setClickListener is called, so whatever binds this row must allow for no
     * listener.
     */
    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getId() {
        return id;
    }

    public CharSequence getPrice() {
        return price;
    }

    public int getPriceColor() {
        return priceColor;
    }

    public CharSequence getStatus() {
        return status;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public CharSequence getTime() {
        return time;
    }

    public CharSequence getTitle() {
        return title;
    }

    public IncomeListItemAdapterBo setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        return this;
    }

    public IncomeListItemAdapterBo setId(String id) {
        this.id = id;
        return this;
    }

    public IncomeListItemAdapterBo setPrice(CharSequence charSequence) {
        this.price = charSequence;
        return this;
    }

    /**
     * Expects a resolved color value; passing an R.color id would be read as an ARGB value.
     */
    public IncomeListItemAdapterBo setPriceColor(int priceColor) {
        this.priceColor = priceColor;
        return this;
    }

    public IncomeListItemAdapterBo setStatus(CharSequence charSequence) {
        status = charSequence;
        return this;
    }

    public IncomeListItemAdapterBo setStatusColor(int statusColor) {
        this.statusColor = statusColor;
        return this;
    }

    public IncomeListItemAdapterBo setTime(CharSequence time) {
        this.time = time;
        return this;
    }

    public IncomeListItemAdapterBo setTitle(CharSequence title) {
        this.title = title;
        return this;
    }
}
