package com.torbenia.wwdz.live.listener;

/**
 * Actions from the live tool panel, kept apart from ILiveTopActionListener.
 */
public interface ILiveToolInterface {
    void liveClose();// 关闭直播

    void refreshIm();//刷新IM消息

    void onLiveRefresh();//刷新直播间

    void onService();// 客服

    void onSwitchClarity();// 高清切换
}
