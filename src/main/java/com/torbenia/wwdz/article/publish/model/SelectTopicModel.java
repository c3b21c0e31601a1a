/*
 * Represents one topic offered for a post: browse count, description, title, id, link, and an
 * update flag that starts true for each new instance. Every string getter except getTopicUrl turns
 * null or empty into "", and every field has a setter.
 */
package com.torbenia.wwdz.article.publish.model;

import android.text.TextUtils;

public class SelectTopicModel {

    /**
     * Held as a string, so the count is shown as given, with no parsing here.
     */
    private String browseNum;
    private String description;
    private String title;
    private String topicId;
    private String topicUrl;
    private boolean canUpdate = true;

    public String getBrowseNum() {
        return TextUtils.isEmpty(browseNum) ? "" : browseNum;
    }

    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getTopicId() {
        return TextUtils.isEmpty(topicId) ? "" : topicId;
    }

    /**
     * Returns the stored link unchanged, so callers must handle null.
     */
    public String getTopicUrl() {
        return topicUrl;
    }

    public boolean isCanUpdate() {
        return canUpdate;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public void setCanUpdate(boolean canUpdate) {
        this.canUpdate = canUpdate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicUrl(String topicUrl) {
        this.topicUrl = topicUrl;
    }
}
