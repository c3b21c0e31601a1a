/*
 * Static entry points that pass through to VideoManager: init() initialises it, with() starts a
 * play-request builder tied to a Lifecycle, and isPlay() reports playback.
 */
package com.torbenia.wwdz.common.videoview;

import androidx.lifecycle.Lifecycle;

@Deprecated
public class VideoPlayer {
    public static final int INVALID_STATE = Integer.MIN_VALUE;

    public static void init() {
        VideoManager.init();
    }

    /**
     * 初始化一个请求构建器。
     */
    public static VideoPlayRequest.Builder with(Lifecycle lifecycle) {
        return new VideoPlayRequest.Builder(lifecycle);
    }

    /**
     * 是否正在播放操作
     */
    public static boolean isPlay() {
        return VideoManager.isPlaying();
    }
}
