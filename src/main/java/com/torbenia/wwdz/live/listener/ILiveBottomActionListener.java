/*
 * Callbacks for the bottom bar's share, more-tools and send-message actions.
 */
package com.torbenia.wwdz.live.listener;

public interface ILiveBottomActionListener {
    // 分享
    void liveShare();

    // 更多功能
    void liveMoreTool();

    // 发送聊天信息
    void sendInputMsg();
}
