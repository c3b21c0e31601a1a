/*
 * Callbacks for the share panel's four actions: save a poster, share to a friend, share as a mini
 * program, or share to the friends circle.
 */
package com.torbenia.wwdz.social.model.base;

public interface IShareBottomInterface {
    /**
     * 保存海报
     */
    void savePosters();

    /**
     * 分享好友
     */
    void wxFriendsShare();

    /**
     * 分享微信小程序
     */
    void wxMini();

    /**
     * 分享好友圈
     */
    void wxFriendsCircle();
}
