/*
 * One entry of a tools or order tab: image url, title, description, jump url, an extra outField
 * string, and int type and key. String getters return "" for empty values, except getJumpUrl,
 * which returns the raw field. The int fields read 0 when unset.
 */
package com.torbenia.wwdz.personal.my.model;

import android.text.TextUtils;

/**
 * @param imageUrl: 图片地址
 * @param desc:     描述
 * @param jumpUrl:  跳转地址
 */
public class TabMyOrderTabModel {
    private String imageUrl;
    private String title;
    private int type;
    private int key;
    private String desc;
    private String jumpUrl;
    private String outField;

    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }

    public String getImageUrl() {
        return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
    }

    /**
     * May return null, unlike the other String getters.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getKey() {
        return key;
    }

    public String getOutField() {
        return TextUtils.isEmpty(outField) ? "" : outField;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // outField is not included in the printed form.
        return "TabMyOrderTabModel{" +
                "imageUrl='" + imageUrl + '\'' +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", key=" + key +
                ", desc='" + desc + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                '}';
    }
}
