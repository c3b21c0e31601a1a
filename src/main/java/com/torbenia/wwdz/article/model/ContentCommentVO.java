/*
 * Comment entry with text, an image, a like count, an author name and a list of label icons with
 * their sizes. The text getters return "" for null or empty values, while the image and the label
 * list come back as stored and may be null.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class ContentCommentVO {
    private String commentImage;

    private String comments;

    private List<LabelsList> labels;

    private String likeNum;

    private String userName;

    /**
     * Each label carries an icon plus width and height ints, all returned as stored.
     */
    public static class LabelsList {
        private int height;

        private String icon;

        private int width;

        public int getHeight() {
            return height;
        }

        public String getIcon() {
            return icon;
        }

        public int getWidth() {
            return width;
        }
    }

    public String getCommentImage() {
        return commentImage;
    }

    public String getComments() {
        return TextUtils.isEmpty(comments) ? "" : comments;
    }

    public List<LabelsList> getLabels() {
        return labels;
    }

    public String getLikeNum() {
        return TextUtils.isEmpty(likeNum) ? "" : likeNum;
    }

    public String getUserName() {
        return TextUtils.isEmpty(userName) ? "" : userName;
    }
}
