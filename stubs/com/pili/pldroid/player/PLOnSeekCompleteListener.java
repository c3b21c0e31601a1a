// Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served): a player event listener.
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
