/*
 * Callback that LivePlayerManager uses to report start, stop, pause and resume to the current
 * request's owner.
 */
package com.torbenia.wwdz.live.sdk;

public interface LivePlayStateListener {

    /**
     * 播放状态枚举
     */
    enum PlayState {
        /**
         * 开始播放
         */
        START,

        /**
         * 停止播放
         */
        STOP,

        /**
         * 暂停播放
         */
        PAUSE,

        /**
         * 恢复播放
         */
        RESUME,
    }

    void onStateChange(PlayState state);
}
