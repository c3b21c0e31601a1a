/*
 * Listener with a single onMute flag reporting the mute state.
 */
package com.torbenia.wwdz.common.videoview;

public interface IPlayerVolumeCallback {

    void onMute(boolean isMute);
}
