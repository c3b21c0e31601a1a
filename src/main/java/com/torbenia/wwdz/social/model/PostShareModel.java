/*
 * Holds the share fields of a post: cover, text, author, share links, optional topic and circle
 * objects, and integer purchase and type values. String getters return "" for null or empty,
 * except CircleVO.getJumpUrl, which returns the raw value. getTopic and getCircleVO may return
 * null, so callers check them before reading their titles.
 */
package com.torbenia.wwdz.social.model;

import android.text.TextUtils;

public class PostShareModel {

    private String coverURL;
    private String description;
    private String title;
    private String userIcon;
    private String userNickname;
    private String userName;
    private String certificationIcon;
    private String shareUrl;
    private String xcxImaUrl;
    private String wxImgUrl;
    private String urlBase64;
    private String webPageUrl;
    private TopicVO topic;
    private CircleVO circleVO;
    /**
     * Both ints are returned as stored and read as 0 when never set.
     */
    private int purchase;
    private int type;

    public String getCertificationIcon() {
        return TextUtils.isEmpty(certificationIcon) ? "" : certificationIcon;
    }

    public CircleVO getCircleVO() {
        return circleVO;
    }

    public String getCoverURL() {
        return TextUtils.isEmpty(coverURL) ? "" : coverURL;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public int getPurchase() {
        return purchase;
    }

    public String getShareUrl() {
        return TextUtils.isEmpty(shareUrl) ? "" : shareUrl;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public TopicVO getTopic() {
        return topic;
    }

    public int getType() {
        return type;
    }

    public String getUrlBase64() {
        return TextUtils.isEmpty(urlBase64) ? "" : urlBase64;
    }

    public String getUserIcon() {
        return TextUtils.isEmpty(userIcon) ? "" : userIcon;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }

    public String getUserNickname() {
        return TextUtils.isEmpty(userNickname) ? "" : userNickname;
    }

    public String getWebPageUrl() {
        return TextUtils.isEmpty(webPageUrl) ? "" : webPageUrl;
    }

    public String getWxImgUrl() {
        return TextUtils.isEmpty(wxImgUrl) ? "" : wxImgUrl;
    }

    /**
     * 默认图PNG：1242x1242
     */
    public String getXcxImaUrl() {
        // An empty or null value is replaced by a fixed default image link rather than "", so this
        // getter always yields some image link.
        return TextUtils.isEmpty(xcxImaUrl) ? "https://cdn.example/static/web-static/image/3ac48e4acf6fcc910227feea83d4ab82_1242x1242.png?imageView2/1/w/500/h/400/format/png" : xcxImaUrl;
    }

    /**
     * Nested read-only holder; only its title is exposed, with an empty-string fallback.
     */
    public static class TopicVO {
        private String title;

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }
    }

    /**
     * jumpUrl is passed through untouched, while title gets the empty-string fallback.
     */
    public static class CircleVO {
        private String jumpUrl;
        private String title;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }
    }

}
