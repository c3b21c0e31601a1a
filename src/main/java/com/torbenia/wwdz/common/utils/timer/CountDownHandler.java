/*
 * Runs one countdown per list holder on the shared CountDownTimeUtils ticker, owned by the adapter
 * and tagged with holderCode plus "#". Restarting a holder replaces its earlier timer, because the
 * utility keeps one entry per key.
 */
package com.torbenia.wwdz.common.utils.timer;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.base.BaseRAdapter;

public class CountDownHandler {

    private int holderCode;
    private BaseRAdapter listAdapter;

    public CountDownHandler(int holderCode, BaseRAdapter listAdapter) {
        this.holderCode = holderCode;
        this.listAdapter = listAdapter;
    }

    public void cancelTimerTask() {
        // Rebuilds the same tag that startTimerTask uses, so only this holder's entry is removed.
        CountDownTimeUtils.get().removeCallback(listAdapter, holderCode + "#");
    }

    public void startTimerTask(@NonNull CountDownModel model, @NonNull OnCountDownCallback callback) {
        if (model.getInitCountDownTime() == -1) {
            model.syncCountDownTime();
        }
        // The initial time is compared with currentTimeMillis. A value 5000 ms ahead reports 5000
        // at once, while a value already passed ends immediately without registering anything.
        long diff = model.getInitCountDownTime() - System.currentTimeMillis();
        if (diff <= 0) {
            callback.countDownEnd();
            return;
        }
        callback.countDownDoing(diff);
        CountDownTimeUtils.get().addCallback(listAdapter, holderCode + "#", new OnCountDownTimeCallback(diff) {
            @Override
            public void onFinish() {
                super.onFinish();
                callback.countDownEnd();
            }

            @Override
            public void onTicks(long countDownTime) {
                callback.countDownDoing(countDownTime);
            }
        });
    }

    public interface OnCountDownCallback {
        /**
         * 倒计时进行中
         *
         * @param countDownTime
         */
        void countDownDoing(long countDownTime);

        /**
         * 倒计时结束
         */
        void countDownEnd();
    }
}
