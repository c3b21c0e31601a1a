// Stand-in for Tencent LiteAV's TXVodPlayConfig (com.tencent.rtmp; the served jar's classes fail the JVM's
// verifier): the on-demand player's settings, which the plain player below has no use for.
package com.tencent.rtmp;

public class TXVodPlayConfig {

    public void setConnectRetryCount(int count) {
    }

    public void setConnectRetryInterval(int interval) {
    }

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int maxCacheItems) {
    }

    public void setAutoRotate(boolean autoRotate) {
    }
}
