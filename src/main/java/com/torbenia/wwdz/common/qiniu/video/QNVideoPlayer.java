/*
 * Entry point: init sets up the manager's global listeners once, and with starts a request builder
 * bound to a lifecycle.
 */
package com.torbenia.wwdz.common.qiniu.video;

import androidx.lifecycle.Lifecycle;

public class QNVideoPlayer {
    /**
     * 初始化
     */
    public static void init() {
        QNVideoManager.init();
    }

    public static QNVideoRequest.Builder with(Lifecycle lifecycle) {
        return new QNVideoRequest.Builder(lifecycle);
    }
}
