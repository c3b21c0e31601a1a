/*
 * Maps each follow state to a fixed int code from 0 to 3, which can be read through getState or
 * through the public state field.
 */
package com.torbenia.wwdz.personal.selfdom.model;

/**
 * 关注状态枚举
 */
public enum FollowStatus {
    /**
     * 未关注0
     */
    NOT_FOLLOWED(0),
    /**
     * 已关注1
     */
    FOLLOWED(1),
    /**
     * 被关注
     */
    BE_FOCUSED(2),
    /**
     * 互相关注
     */
    FOCUS_ON_EACH_OTHER(3);

    public int state;

    FollowStatus(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
