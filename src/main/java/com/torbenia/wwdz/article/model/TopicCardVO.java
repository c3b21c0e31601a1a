/*
 * Holds a topic card: titles, counts, time, URLs, a seat number and a DisplayVO. Its String
 * getters return "" for null or empty, and two counters are formatted for display.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class TopicCardVO {
    private String activityTitle;
    private String browseNum;
    private String hotTalkNum;
    private String latestPublishTime;
    /**
     * A primitive, so it reads 0 when it was never set.
     */
    private int seat;
    private String topicContentUrl;
    private DisplayVO topicDisplayVO;
    private String topicId;
    private String topicTitle;
    private String topicUrl;

    public String getActivityTitle() {
        return TextUtils.isEmpty(this.activityTitle) ? "" : this.activityTitle;
    }

    /**
     * Appends the view-count suffix only when a count is present, so "1200" becomes "1200次浏览". An
     * empty or null count yields "" with no suffix, which lets the view hide the label.
     */
    public String getBrowseNum() {
        if (TextUtils.isEmpty(this.browseNum)) {
            return "";
        }
        return this.browseNum + "次浏览";
    }

    /**
     * Follows the same pattern with the discussion suffix, so "35" gives "35条热议".
     */
    public String getHotTalkNum() {
        if (TextUtils.isEmpty(this.hotTalkNum)) {
            return "";
        }
        return this.hotTalkNum + "条热议";
    }

    public String getLatestPublishTime() {
        return TextUtils.isEmpty(this.latestPublishTime) ? "" : this.latestPublishTime;
    }

    public int getSeat() {
        return this.seat;
    }

    public String getTopicContentUrl() {
        return TextUtils.isEmpty(this.topicContentUrl) ? "" : this.topicContentUrl;
    }

    /**
     * Returned as stored, so it may be null.
     */
    public DisplayVO getTopicDisplayVO() {
        return this.topicDisplayVO;
    }

    public String getTopicId() {
        return TextUtils.isEmpty(this.topicId) ? "" : this.topicId;
    }

    public String getTopicTitle() {
        return TextUtils.isEmpty(this.topicTitle) ? "" : this.topicTitle;
    }

    public String getTopicUrl() {
        return TextUtils.isEmpty(this.topicUrl) ? "" : this.topicUrl;
    }
}
