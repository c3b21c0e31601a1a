/*
 * Holds the share fields of a live room: guide, live and share images, the room id, name, title,
 * the sharer's nick and head image, a QR code and a jump link. Every getter maps null or empty to
 * an empty string, so no getter here returns null and callers can use the values directly in views
 * or string joins.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

public class LiveShareModel {
    private String guideImage;
    private String jumpUrl;
    private String liveImage;
    private String liveRoomId;
    private String name;
    private String qrCode;
    private String shareImage;
    private String shareUserHeadImage;
    private String title;
    private String unick;

    public String getGuideImage() {
        return TextUtils.isEmpty(guideImage) ? "" :guideImage;
    }

    public String getJumpUrl() {
        return TextUtils.isEmpty(jumpUrl) ? "" :jumpUrl;
    }

    public String getLiveImage() {
        return TextUtils.isEmpty(liveImage) ? "" :liveImage;
    }

    public String getLiveRoomId() {
        return TextUtils.isEmpty(liveRoomId) ? "" :liveRoomId;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" :name;
    }

    public String getQrCode() {
        return TextUtils.isEmpty(qrCode) ? "" :qrCode;
    }

    public String getShareImage() {
        return TextUtils.isEmpty(shareImage) ? "" :shareImage;
    }

    public String getShareUserHeadImage() {
        return TextUtils.isEmpty(shareUserHeadImage) ? "" :shareUserHeadImage;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" :title;
    }

    public String getUnick() {
        return TextUtils.isEmpty(unick) ? "" :unick;
    }
}
