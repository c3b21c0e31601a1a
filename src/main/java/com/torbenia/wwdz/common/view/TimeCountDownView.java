/*
 * Counts down from a given number of milliseconds and shows hours, minutes and seconds in three
 * text views. startCountDown cancels any running timer, resets the ten-minute state and shows the
 * start value. It then runs a CountDownTimer whose ticks go through showTime. showTime reports to
 * the listener only when the at-or-under-ten-minutes state changes. Detaching from the window
 * cancels the timer.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torbenia.wwdz.common.databinding.BaseViewTimeCountDownBinding;

import java.util.Locale;

/**
 * Hours : minutes : seconds countdown (base_view_time_count_down). It ticks every second, tells the
 * listener whether the last ten minutes have begun whenever that changes, and calls onFinish at
 * zero. A new startCountDown replaces the running one; detaching stops it.
 */
public class TimeCountDownView extends LinearLayout {

    private static final long TEN_MINUTES = 10 * 60 * 1000L;

    private final BaseViewTimeCountDownBinding binding;
    private CountDownTimer timer;
    private OnCountDownListener onCountDownListener;
    /**
     * Null means not reported yet. Each start clears it, so the first showTime of every countdown
     * reports the state to any listener that is set.
     */
    private Boolean tenMinutes;

    public TimeCountDownView(Context context) {
        this(context, null);
    }

    public TimeCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BaseViewTimeCountDownBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public void setTextColor(int color) {
        binding.tvTimeHour.setTextColor(color);
        binding.tvTimeMinute.setTextColor(color);
        binding.tvTimeSecond.setTextColor(color);
        binding.tvDivideMm.setTextColor(color);
        binding.tvDivideMs.setTextColor(color);
    }

    public void startCountDown(long millis) {
        // A running timer is cancelled first; otherwise an old timer would keep overwriting the
        // display and firing onFinish.
        cancel();
        tenMinutes = null;
        // A zero or negative time shows 00:00:00 and finishes at once without a timer. showTime(0)
        // first reports isTenMinutes(true), then onFinish follows.
        if (millis <= 0) {
            showTime(0);
            if (onCountDownListener != null) {
                onCountDownListener.onFinish();
            }
            return;
        }
        // Shows the full time at once, before the first tick arrives.
        showTime(millis);
        timer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                showTime(0);
                if (onCountDownListener != null) {
                    onCountDownListener.onFinish();
                }
            }
        };
        timer.start();
    }

    private void showTime(long millis) {
        // Example: 3,725,000 ms is 3725 s, shown as 01 : 02 : 05. The hours value is not wrapped,
        // so 100 hours or more shows three digits.
        long seconds = millis / 1000;
        binding.tvTimeHour.setText(String.format(Locale.CHINA, "%02d", seconds / 3600));
        binding.tvTimeMinute.setText(String.format(Locale.CHINA, "%02d", seconds / 60 % 60));
        binding.tvTimeSecond.setText(String.format(Locale.CHINA, "%02d", seconds % 60));
        // Exactly ten minutes remaining already counts as inside the last ten minutes.
        boolean inTenMinutes = millis <= TEN_MINUTES;
        if (onCountDownListener != null && (tenMinutes == null || tenMinutes != inTenMinutes)) {
            tenMinutes = inTenMinutes;
            onCountDownListener.isTenMinutes(inTenMinutes);
        }
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, the countdown does not resume; a new startCountDown is needed.
        cancel();
    }

    public interface OnCountDownListener {
        void isTenMinutes(boolean isTenMinutes);

        void onFinish();
    }
}
