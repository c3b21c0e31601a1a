/*
 * Holds the share fields of an auction special as read-only values: images, texts, share and web
 * page links, a base64 field and a user name. Every getter turns a null or empty field into an
 * empty string, so callers can display or join the values without null checks.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

public class AuctionSpecialShareModel {
    private String imgUrl;
    private String operatingHints;
    private String specialName;
    private String specialIntroduce;
    private String title;
    private String shareUrl;
    private String urlBase64;
    private String userName;
    private String xcxImaUrl;
    private String webPageUrl;
    private String wxImgUrl;

    /**
     * Null and empty both read as "", so a caller cannot tell an absent field from one that was
     * sent empty.
     */
    public String getImgUrl() {
        return TextUtils.isEmpty(imgUrl) ? "" : imgUrl;
    }

    public String getOperatingHints() {
        return TextUtils.isEmpty(operatingHints) ? "" : operatingHints;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
    }

    public String getSpecialIntroduce() {
        return TextUtils.isEmpty(specialIntroduce) ? "" : specialIntroduce;
    }

    public String getSpecialName() {
        return TextUtils.isEmpty(specialName) ? "" : specialName;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getUrlBase64() {
        return TextUtils.isEmpty(urlBase64) ? "" : urlBase64;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public String getWebPageUrl() {
        return TextUtils.isEmpty(webPageUrl) ? "" : webPageUrl;
    }

    public String getWxImgUrl() {
        return TextUtils.isEmpty(wxImgUrl) ? "" : wxImgUrl;
    }

    public String getXcxImaUrl() {
        return TextUtils.isEmpty(xcxImaUrl) ? "" : xcxImaUrl;
    }
}
