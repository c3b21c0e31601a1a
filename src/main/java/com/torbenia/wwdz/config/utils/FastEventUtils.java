package com.torbenia.wwdz.config.utils;

/**
 * 过滤短时间内重复的事件
 */
public class FastEventUtils {

    private static final long INTERVAL = 1000L;
    private static long lastEventTime;

    /**
     * True when the previous accepted event was less than a second ago; only accepted events move
     * the window.
     */
    public static synchronized boolean isFastEvent() {
        long now = System.currentTimeMillis();
        if (now - lastEventTime < INTERVAL) {
            return true;
        }
        lastEventTime = now;
        return false;
    }
}
