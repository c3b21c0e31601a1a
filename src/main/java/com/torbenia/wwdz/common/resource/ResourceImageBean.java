/*
 * Image entry with a URL, an icon and dimensions; the string getters turn null into an empty
 * string, and an unset width or height reads as 0.
 */
package com.torbenia.wwdz.common.resource;

import android.text.TextUtils;

public class ResourceImageBean {

    private int height;

    private String icon;

    private String url;

    private int width;

    public int getHeight() {
        return height;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    public int getWidth() {
        return width;
    }

}
