/*
 * Holds interaction counts (likes, comments, shares, plays and a second play count) as Strings
 * returned without defaults. Setters exist for likes, comments, plays and shares, so those four
 * can be updated in place, while newPlayNum is read-only.
 */
package com.torbenia.wwdz.article.model;

public class IneractiveModel {
    private String likesNum;
    private String commentNum;
    private String shareNum;
    private String playNum;
    private String newPlayNum;

    public String getNewPlayNum() {
        return newPlayNum;
    }

    public String getLikesNum() {
        return likesNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }
}
