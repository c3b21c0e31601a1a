/*
 * Holds the hot-topic block for the search home page: a list of topic entries plus one link to
 * more topics. Each nested entry carries a title, a target URL and tracking info. Text getters
 * fall back to "", while the list and the tracking string may be null.
 */
package com.torbenia.wwdz.search.model;

import android.text.TextUtils;

import java.util.List;

public class SearchHotTopicModel {
    private List<SearchHotTopicChildModel> hotTopics;// 热门话题
    private String moreTopicUrl;// 更多链接


    public List<SearchHotTopicChildModel> getHotTopics() {
        return hotTopics;
    }

    public String getMoreTopicUrl() {
        return TextUtils.isEmpty(moreTopicUrl) ? "" : moreTopicUrl;
    }

    public static class SearchHotTopicChildModel{
        private String title;// 标题
        private String topicUrl;// 跳转地址
        private String agentTraceInfo_;

        public String getAgentTraceInfo_() {
            return agentTraceInfo_;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public String getTopicUrl() {
            return TextUtils.isEmpty(topicUrl) ? "" : topicUrl;
        }

    }
}
