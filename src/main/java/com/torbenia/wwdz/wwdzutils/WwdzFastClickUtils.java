/*
 * Debounces clicks by comparing the current time with a stored last-accepted time. filter,
 * filter(long), filterRepeat and preventRepeatedClick all share lastClickTime, so an accepted
 * click on any one of them blocks the others for their interval. filterRun keeps its own
 * timestamp. Each returns true to mean the call should be ignored.
 */
package com.torbenia.wwdz.wwdzutils;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * 防抖动(防止连续点击)
 */
public class WwdzFastClickUtils {
    /**
     * 记录上一次点的时间
     */
    private static long lastClickTime;

    /**
     * Used only by filterRun, so it is throttled separately from the other filters.
     */
    private static long lastClickTimeRun;

    private static final long INTERVAL = 1 * 1000L;

    /**
     * 防重复，600毫秒内按钮无效
     */
    private static final long INTERVAL_SHORT = 600L;


    /**
     * Rejected calls do not move the timestamp: if a call is accepted at 1000 ms, one at 1500 ms
     * is rejected, and one at 2000 ms is accepted, since 2000 − 1000 is not below 1000.
     */
    public static synchronized boolean filter() {
        long currentClickTime = System.currentTimeMillis();
        // 两次间隔不超过指定时间
        if ((currentClickTime - lastClickTime) < INTERVAL) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public static synchronized boolean filter(long valueInterval) {
        long currentClickTime = System.currentTimeMillis();
        // 两次间隔不超过指定时间
        if ((currentClickTime - lastClickTime) < valueInterval) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public static synchronized boolean filterRepeat() {
        long currentClickTime = System.currentTimeMillis();
        // 两次间隔不超过指定时间
        if ((currentClickTime - lastClickTime) < INTERVAL_SHORT) {
            return true;
        }
        lastClickTime = currentClickTime;
        return false;
    }

    public static synchronized boolean filterRun() {
        long currentClickTime = System.currentTimeMillis();
        // 两次间隔不超过指定时间
        if ((currentClickTime - lastClickTimeRun) < INTERVAL) {
            return true;
        }
        lastClickTimeRun = currentClickTime;
        return false;
    }

    /**
     * @param view           控件
     * @param DURATION       阻止重复点击的时间（秒）
     * @param onClickListener 响应的业务逻辑
     */
    @SuppressLint("CheckResult")
    public static void preventRepeatedClick(View view, long DURATION, View.OnClickListener onClickListener) {
        if (view == null) return;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seconds are turned into milliseconds for the shared filter, so a click on any
                // view wrapped this way blocks clicks on every other one within the window.
                if (!WwdzFastClickUtils.filter(DURATION * 1000)){
                    onClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * @param view view 控件
     * @param onClickListener 响应的业务逻辑，默认是1秒钟的带时间的点击间隔
     */
    @SuppressLint("CheckResult")
    public static void preventRepeatedClick(View view,View.OnClickListener onClickListener){
        // Uses a one-second window.
        WwdzFastClickUtils.preventRepeatedClick(view,1,onClickListener);
    }

}
