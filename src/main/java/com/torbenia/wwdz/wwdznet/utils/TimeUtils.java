package com.torbenia.wwdz.wwdznet.utils;

/**
 * Server clock: the local clock plus the offset learnt from the last Kl_server_time header.
 */
public class TimeUtils {
    private static volatile long offset = 0L;

    /**
     * Milliseconds since the epoch on the server's clock, as a decimal string.
     */
    public static String getServerTime() {
        return String.valueOf(System.currentTimeMillis() + offset);
    }

    public static void setServerTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }
}
