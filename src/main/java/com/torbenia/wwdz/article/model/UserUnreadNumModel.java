/*
 * Holds unread counters for several message areas, plus a flag on whether to jump to the follow
 * tab, all settable. The counts are kept as Strings rather than numbers, and the getters return
 * them unchanged, so null means not set and callers must parse them to compare or sum. The class
 * is marked @Deprecated, so the compiler warns wherever it is used.
 */
package com.torbenia.wwdz.article.model;

@Deprecated
public class UserUnreadNumModel {
    private String circleContentUnreadNum;
    private String interactiveUnreadNum;
    /**
     * Defaults to false when not set.
     */
    private boolean jumpFollowTab;
    private String userFollowUnreadNum;
    private String userMsgUnreadNum;
    private String userSocialUnreadNum;

    public String getCircleContentUnreadNum() {
        return this.circleContentUnreadNum;
    }

    public String getInteractiveUnreadNum() {
        return this.interactiveUnreadNum;
    }

    public String getUserFollowUnreadNum() {
        return this.userFollowUnreadNum;
    }

    public String getUserMsgUnreadNum() {
        return this.userMsgUnreadNum;
    }

    public String getUserSocialUnreadNum() {
        return this.userSocialUnreadNum;
    }

    public boolean isJumpFollowTab() {
        return this.jumpFollowTab;
    }

    public void setCircleContentUnreadNum(String circleContentUnreadNum) {
        this.circleContentUnreadNum = circleContentUnreadNum;
    }

    public void setInteractiveUnreadNum(String interactiveUnreadNum) {
        this.interactiveUnreadNum = interactiveUnreadNum;
    }

    public void setJumpFollowTab(boolean jumpFollowTab) {
        this.jumpFollowTab = jumpFollowTab;
    }

    public void setUserFollowUnreadNum(String userFollowUnreadNum) {
        this.userFollowUnreadNum = userFollowUnreadNum;
    }

    public void setUserMsgUnreadNum(String userMsgUnreadNum) {
        this.userMsgUnreadNum = userMsgUnreadNum;
    }

    public void setUserSocialUnreadNum(String userSocialUnreadNum) {
        this.userSocialUnreadNum = userSocialUnreadNum;
    }
}
