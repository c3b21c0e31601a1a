package com.torbenia.wwdz.common.utils.timer;

/**
 * One countdown of CountDownTimeUtils or RxCountDownTimer: the time left (ms), whether it is
 * running, and the tick and finish callbacks.
 */
public abstract class OnCountDownTimeCallback {

    private long countDownTime;
    private boolean running = true;

    public OnCountDownTimeCallback(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public void addCountDownTime(long time) {
        countDownTime += time;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Pauses (false) or resumes (true) the tick callbacks.
     */
    public void toggle(boolean running) {
        this.running = running;
    }

    /**
     * The countdown has ended; it stops running.
     */
    public void onFinish() {
        running = false;
    }

    public abstract void onTicks(long countDownTime);
}
