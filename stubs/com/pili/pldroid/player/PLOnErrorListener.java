// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served; it plays through native code): playback errors.
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
