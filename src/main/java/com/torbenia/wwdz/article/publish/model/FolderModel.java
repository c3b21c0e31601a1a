/*
 * Holds one folder option for the publish form: a jump link, icon, tip text and an int option
 * type. Each has a plain getter and setter that return whatever was stored, null included.
 */
package com.torbenia.wwdz.article.publish.model;

public class FolderModel {
    private String jumpUrl;
    private String icon;
    private String tips;
    private int optionType;

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getOptionType() {
        return optionType;
    }

    public String getTips() {
        return tips;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
