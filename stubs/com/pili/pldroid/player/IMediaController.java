// Stand-in for PLDroidPlayer (com.pili.pldroid.player, not served): the playback controls a video view can take.
package com.pili.pldroid.player;

public interface IMediaController {
}
