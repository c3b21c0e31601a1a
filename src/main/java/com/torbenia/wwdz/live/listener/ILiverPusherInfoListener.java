/*
 * Callbacks for the anchor's share and settings, starting the stream push, and closing the room.
 */
package com.torbenia.wwdz.live.listener;

public interface ILiverPusherInfoListener {
    //主播分享
    void anchorShare();

    //主播设置
    void anchorSetting();

    //开始推流
    void startPushApi();

    // 直播间关闭
    void closeLive();
}
