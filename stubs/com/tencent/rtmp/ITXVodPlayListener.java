// Stand-in for Tencent LiteAV's ITXVodPlayListener (com.tencent.rtmp; the served jar's classes fail the JVM's
// verifier): the events of the on-demand player.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
