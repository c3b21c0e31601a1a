/*
 * Single callback that fires when the top bar's close action is used.
 */
package com.torbenia.wwdz.live.listener;

public interface ILiveTopActionListener {
    // 关播
    void liveClose();
}
