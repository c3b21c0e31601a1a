/*
 * "My follows" block: left and right titles, a jump URL for the right title, and a list of
 * followed users. The title getters turn null or empty into "", while the jump URL and the user
 * list are returned as stored and may be null.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import java.util.List;

public class ForumMyFollowVO {
    private List<FollowUsers> followUsers;

    private String leftTitle;

    private String rightTitle;

    private String rightTitleJumpUrl;

    public List<FollowUsers> getFollowUsers() {
        return followUsers;
    }

    public String getLeftTitle() {
        return TextUtils.isEmpty(leftTitle) ? "" : leftTitle;
    }

    public String getRightTitle() {
        return TextUtils.isEmpty(rightTitle) ? "" : rightTitle;
    }

    public String getRightTitleJumpUrl() {
        return rightTitleJumpUrl;
    }

    /**
     * Entry for one user: avatar, description, nickname and agentTraceInfo_ are turned into ""
     * when null or empty, while jumpUrl, level and userId come back as stored. The two boolean
     * flags are false when never set.
     */
    public static class FollowUsers {
        private String agentTraceInfo_;

        private String avatar;

        private String description;

        private boolean isFollowed;

        private boolean isLiving;

        private String jumpUrl;

        private String level;

        private String unick;

        private String userId;

        public String getAgentTraceInfo_() {
            return TextUtils.isEmpty(agentTraceInfo_) ? "" : agentTraceInfo_;
        }

        public String getAvatar() {
            return TextUtils.isEmpty(avatar) ? "" : avatar;
        }

        public String getDescription() {
            return TextUtils.isEmpty(description) ? "" : description;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getLevel() {
            return level;
        }

        public String getUnick() {
            return TextUtils.isEmpty(unick) ? "" : unick;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isFollowed() {
            return isFollowed;
        }

        public boolean isLiving() {
            return isLiving;
        }
    }
}
