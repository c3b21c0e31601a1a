/*
 * Read-only model for an activity card with no setters or constructor, so it is filled from
 * outside. ForumModel reads its display object for vote-activity cards. The String getters turn
 * null or empty into "", and the count getters also append a unit suffix.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

public class ActivityCardVO {
    private String activityContentUrl;

    private DisplayVO activityDisplayVO;

    private String activityId;

    private String activityTitle;

    private String activityUrl;

    private String browseNum;

    private boolean executing;

    private String latestVoteTime;

    private int seat;

    private String voteNum;

    public String getActivityContentUrl() {
        return TextUtils.isEmpty(activityContentUrl) ? "" : activityContentUrl;
    }

    public DisplayVO getActivityDisplayVO() {
        return activityDisplayVO;
    }

    public String getActivityId() {
        return TextUtils.isEmpty(activityId) ? "" : activityId;
    }

    public String getActivityTitle() {
        return TextUtils.isEmpty(activityTitle) ? "" : activityTitle;
    }

    public String getActivityUrl() {
        return TextUtils.isEmpty(activityUrl) ? "" : activityUrl;
    }

    public String getBrowseNum() {
        // The suffix is added only when a count is present, so "12" becomes "12次浏览", while null or
        // empty stays "" rather than a bare suffix.
        return TextUtils.isEmpty(browseNum) ? "" : browseNum + "次浏览";
    }

    public String getLatestVoteTime() {
        return TextUtils.isEmpty(latestVoteTime) ? "" : latestVoteTime;
    }

    public int getSeat() {
        return seat;
    }

    public String getVoteNum() {
        return TextUtils.isEmpty(voteNum) ? "" : voteNum + "票";
    }

    public boolean isExecuting() {
        return executing;
    }
}
