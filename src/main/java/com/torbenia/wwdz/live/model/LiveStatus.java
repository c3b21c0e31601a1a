/*
 * Room status codes 1, 2 and 3, which LiveInfoModel.getLiveStatus is compared against.
 */
package com.torbenia.wwdz.live.model;

/**
 * 直播状态
 */
public enum LiveStatus {
    LIVE_BEING(1),        //直播中
    LIVE_PREVIEW(2),       //预热中
    LIVE_NO(3);    //直播结束
    public int liveState;

    LiveStatus(int liveState) {
        this.liveState = liveState;
    }

    public int getLiveState() {
        return liveState;
    }
}
