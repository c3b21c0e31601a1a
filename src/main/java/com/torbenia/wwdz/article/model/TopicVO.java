/*
 * Holds a topic's title, id and URL. Only the title getter maps null or empty to "", so the id and
 * URL may be null.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class TopicVO {
    private String title;
    private String topicId;
    private String topicUrl;

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public String getTopicUrl() {
        return this.topicUrl;
    }
}
