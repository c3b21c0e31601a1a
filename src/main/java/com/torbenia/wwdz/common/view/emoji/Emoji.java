/*
 * Serializable value object for one emoji: a description, a filter string, a bitmap icon and a
 * display size in pixels.
 */
package com.torbenia.wwdz.common.view.emoji;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;

public class Emoji implements Serializable {
    /**
     * Computed once when the class loads as 32 dp converted to pixels for the screen density, e.g.
     * 64 px at a density of 2.
     */
    private static final int deaultSize = SizeUtils.dp2px(32.0F);
    private String desc;
    private String filter;
    private Bitmap icon;
    /**
     * Width and height start at that default and change only through the setters.
     */
    private int width = deaultSize;
    private int height = deaultSize;

    public String getDesc() {
        return this.desc;
    }

    public String getFilter() {
        return this.filter;
    }

    public int getHeight() {
        return this.height;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    public int getWidth() {
        return this.width;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(Bitmap bitmap) {
        this.icon = bitmap;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // The icon appears through the Bitmap's own toString, so log output shows a reference
        // rather than pixel data.
        return "Emoji{desc='" + this.desc + '\'' + ", filter='" + this.filter + '\'' + ", icon=" + this.icon + ", width=" + this.width + ", height=" + this.height + '}';
    }
}
