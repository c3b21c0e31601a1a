package com.torbenia.wwdz.message.uikit.component;

import android.media.MediaPlayer;

/**
 * 语音消息播放
 */
public class AudioPlayer {

    private static final AudioPlayer sInstance = new AudioPlayer();
    private MediaPlayer mPlayer;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
