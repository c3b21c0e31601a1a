// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served; it plays through native code): player info events.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
