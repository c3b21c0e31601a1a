// Stand-in for Tencent LiteAV's ITXLivePushListener (com.tencent.rtmp; the served LiteAV jar's classes can't load
// on the JVM): the pusher's events (1003 camera open, 1001 connected, 1002 push begins, -13xx errors) and net status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
