// Stand-in for Tencent LiteAV's TXLivePlayConfig (com.tencent.rtmp; the served LiteAV jar's classes can't load on
// the JVM): keeps the cache and reconnect settings the live player is given.
package com.tencent.rtmp;

public class TXLivePlayConfig {

    boolean autoAdjustCacheTime = true;
    float minAutoAdjustCacheTime = 1;
    float maxAutoAdjustCacheTime = 5;
    int connectRetryCount = 3;
    int connectRetryInterval = 3;

    public void setAutoAdjustCacheTime(boolean autoAdjust) {
        autoAdjustCacheTime = autoAdjust;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }
}
