/*
 * Holds one text resource entry: an icon, a title, a jump target and trace info. The icon, jump
 * URL and title getters return "" for null or empty.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class TextResourceList {
    private String agentTraceInfo_;
    private String icon;
    private String jumpUrl;
    private String title;

    /**
     * Returned as stored, so it may be null.
     */
    public String getAgentTraceInfo_() {
        return this.agentTraceInfo_;
    }

    public String getIcon() {
        return TextUtils.isEmpty(this.icon) ? "" : this.icon;
    }

    public String getJumpUrl() {
        return TextUtils.isEmpty(this.jumpUrl) ? "" : this.jumpUrl;
    }

    public String getTitle() {
        return TextUtils.isEmpty(this.title) ? "" : this.title;
    }
}
