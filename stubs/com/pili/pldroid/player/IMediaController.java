// Stand-in for PLDroidPlayer (com.qiniu:pldroid-player, not served; it plays through native code): the playback controls attached to the video view.
package com.pili.pldroid.player;

public interface IMediaController {
}
