/*
 * Holds a floating entry's count, icon, link and title; the three string getters return an empty
 * string for null or empty values, and count defaults to zero.
 */
package com.torbenia.wwdz.common.model;

import android.text.TextUtils;

public class FloatModel {

    private int count;
    private String icon;
    private String jumpUrl;
    private String title;

    public int getCount() {
        return count;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    public String getJumpUrl() {
        return TextUtils.isEmpty(jumpUrl) ? "" : jumpUrl;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }
}
