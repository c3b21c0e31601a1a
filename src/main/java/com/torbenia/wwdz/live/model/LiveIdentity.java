/*
 * Room roles, each coded as 10, 20 or 30 in the public identityInfo field.
 */
package com.torbenia.wwdz.live.model;

public enum LiveIdentity {
    /**
     * 直播身份
     */
    USER_IDENTITY(10),        //用户
    ANCHOR_IDENTITY(20),       //主播
    ASSISTANT_IDENTITY(30);    // 助播

    public int identityInfo;

    LiveIdentity(int identityInfo) {
        this.identityInfo = identityInfo;
    }
}
