package com.torbenia.wwdz.live.sdk;

/**
 * 播放场景，level 高的请求在播放时不会被 level 低的请求打断
 */
public enum LiveScene {
    /**
     * 悬浮窗
     */
    FLOAT(1),
    /**
     * 直播间详情
     */
    DETAIL(2);

    public final int level;

    LiveScene(int level) {
        this.level = level;
    }
}
