/*
 * Serializable share payload holding an item image, QR code, share text, share URL, user name and
 * web page URL. It has getters only, and each one turns a null or empty field into an empty
 * string, so callers can use the values without null checks but cannot tell unset from empty.
 */
package com.torbenia.wwdz.common.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PersonalShareVO implements Serializable {

    /**
     * 商品图片
     */
    private String itemImage;

    /**
     * 二维码
     */
    private String qrCode;

    /**
     * 分享文案
     */
    private String shareCopywriting;

    /**
     * 分享地址
     */
    private String shareUrl;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * h5跳转地址
     */
    private String webPageUrl;

    public String getItemImage() {
        return TextUtils.isEmpty(itemImage) ? "" : itemImage;
    }

    public String getQrCode() {
        return TextUtils.isEmpty(qrCode) ? "" : qrCode;
    }

    public String getShareCopywriting() {
        return TextUtils.isEmpty(shareCopywriting) ? "" : shareCopywriting;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public String getWebPageUrl() {
        return TextUtils.isEmpty(webPageUrl) ? "" : webPageUrl;
    }
}
