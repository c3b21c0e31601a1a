// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served; it plays through native code): end of a seek.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
