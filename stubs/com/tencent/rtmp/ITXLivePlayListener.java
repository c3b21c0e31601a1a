// Stand-in for Tencent LiteAV's ITXLivePlayListener (com.tencent.rtmp; the served LiteAV jar's classes can't load
// on the JVM): the live player's events (2001 connected, 2004 play begins, 2003 first frame, ...) and net status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
