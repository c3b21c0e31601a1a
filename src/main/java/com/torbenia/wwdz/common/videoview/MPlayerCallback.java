package com.torbenia.wwdz.common.videoview;

/**
 * @description: 播放器的事件回调
 */
public interface MPlayerCallback {
    /**
     * 视频播放开始
     *
     * @param totalDuration
     */
    void onBegin(int totalDuration);

    /**
     * 视频播放完成
     */
    void onEnd();

    /**
     * true when loading starts and false when it ends. MTxVodPlayer maps two separate player
     * events to these.
     */
    void onLoading(boolean isLoading);

    /**
     * 播放成功
     *
     * @param totalDuration
     */
    void onPrepared(int totalDuration);

    /**
     * @param playedDuration
     * @param playableDuration 单位-毫秒
     */
    void onProgress(int playedDuration, int playableDuration, int totalDuration);

    /**
     * 播放失败
     */
    void playFail();
}
