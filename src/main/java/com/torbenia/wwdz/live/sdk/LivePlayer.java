/*
 * Static facade that forwards init, play-state queries and muting to LivePlayerManager, and starts
 * request building through with(Lifecycle).
 */
package com.torbenia.wwdz.live.sdk;

import androidx.lifecycle.Lifecycle;

public final class LivePlayer {
    private static final String TAG = "LivePlayer -- >";

    public static void log(String msg){
    }

    /**
     * 播放状态为无效状态
     */
    public static final int INVALID_STATE = Integer.MIN_VALUE;

    /**
     * 初始化直播播放器
     */
    public static void init() {
        LivePlayerManager.init();
    }

    /**
     * 开始 with 方法
     * @param lifecycle 当前的生命周期
     * @return 播放器请求构建对象
     */
    public static LivePlayerRequest.Builder with(Lifecycle lifecycle) {
        return new LivePlayerRequest.Builder(lifecycle);
    }

    /**
     * 当前是否正在播放
     */
    public static boolean isPlay() {
        return LivePlayerManager.isPlay();
    }

    /**
     * 设置静音
     * @param mute 是否静音
     */
    public static void mute(boolean mute) {
        LivePlayerManager.mute(mute);
    }
}
