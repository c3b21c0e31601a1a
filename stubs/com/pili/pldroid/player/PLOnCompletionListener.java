// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served; it plays through native code): end of playback.
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
