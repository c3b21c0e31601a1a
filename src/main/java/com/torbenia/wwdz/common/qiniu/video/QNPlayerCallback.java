/*
 * Player events that QNVideoManager forwards to the current request; the result of onPlayFail is
 * returned to the player.
 */
package com.torbenia.wwdz.common.qiniu.video;

public interface QNPlayerCallback {
    /**
     * 第一帧渲染
     */
    void firstFrame();

    /**
     * 连接成功或缓冲开始
     */
    void onBegin();

    void onPlayEnd();

    boolean onPlayFail(int errorCode);

    void onProgress();

    void onStopPlay();
}
