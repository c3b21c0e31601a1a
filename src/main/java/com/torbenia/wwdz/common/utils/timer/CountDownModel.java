package com.torbenia.wwdz.common.utils.timer;

/**
 * A list item with a countdown: getTimeDiff() is the time left (seconds) when the data was read;
 * syncCountDownTime() turns it into the wall-clock end time.
 */
public abstract class CountDownModel {

    /**
     * The end time in ms since the epoch; -1 until synced.
     */
    private transient long initCountDownTime = -1;

    public abstract long getTimeDiff();

    public long getInitCountDownTime() {
        return initCountDownTime;
    }

    public void syncCountDownTime() {
        initCountDownTime = System.currentTimeMillis() + getTimeDiff() * 1000L;
    }
}
