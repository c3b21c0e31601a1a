/*
 * Holds one web share request: title, description, scene and mediaType, a thumbnail or image
 * source, and a MediaObject with image data, mini program user name and path, and a page URL.
 */
package com.torbenia.wwdz.hybrid.model;

import android.text.TextUtils;

public class JsShareWxModel {

    private String title;
    private String description;
    private MediaObject mediaObject;
    private int scene;
    private int mediaType;
    private String image;
    private String imageData;
    private String text;
    private String thumbData;

    /**
     * Top-level getters return fields as stored, so text fields may be null; toShare checks
     * thumbData and image with TextUtils.isEmpty before using them.
     */
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public int getScene() {
        return scene;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getImage() {
        return image;
    }

    public String getImageData() {
        return imageData;
    }

    public String getText() {
        return text;
    }

    public String getThumbData() {
        return thumbData;
    }

    public static class MediaObject {

        private String userName;
        private String path;
        private String image;
        private String imageData;
        private String webpageUrl;

        /**
         * Each MediaObject getter maps null or empty to "", so callers can use string methods
         * without null checks.
         */
        public String getImage() {
            return TextUtils.isEmpty(image) ? "" : image;
        }

        public String getImageData() {
            return TextUtils.isEmpty(imageData) ? "" : imageData;
        }

        public String getPath() {
            return TextUtils.isEmpty(path) ? "" : path;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public String getWebpageUrl() {
            return TextUtils.isEmpty(webpageUrl) ? "" : webpageUrl;
        }
    }
}
