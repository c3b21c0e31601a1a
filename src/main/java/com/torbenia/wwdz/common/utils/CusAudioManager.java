/*
 * Only reads the music stream's current, maximum and minimum volume and writes them to the log; no
 * setting is changed.
 */
package com.torbenia.wwdz.common.utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import com.torbenia.wwdz.lib.utils.LogUtils;

public class CusAudioManager {

    private static final String TAG = "CusAudioManager --- >";

    public static void setAudioManager(Context context) {
        // Any exception, such as a missing audio service, is swallowed, so callers never see a
        // failure.
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 最大音量
            int minVolume = 0;
            // getStreamMinVolume exists only from API 28, so older devices log a minimum of 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC); // 最小音量
            }
            int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); // 当前音量
            LogUtils.e(TAG + "当前音量：" + curVolume + ";max:" + maxVolume + ";min:" + minVolume);
        } catch (Exception e) {
        }
    }

}
