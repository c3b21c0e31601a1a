/*
 * Adds scroll-state tracking to NestedScrollView and reports idle, touch-scroll and fling states,
 * plus every scroll change, to one OnScrollListener. ACTION_DOWN sets mIsTouched, and ACTION_UP or
 * ACTION_CANCEL clears it. onScrollChanged reports touch-scroll while a finger is down and fling
 * otherwise. No callback marks the end of a fling, so a main-thread Handler checks scrollY every
 * 80 ms after release or during untouched scrolling. It reports idle once two checks in a row see
 * the same position with no touch.
 */
package com.torbenia.wwdz.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    private static final boolean DEBUG = false;
    private static final int MSG_SCROLL = 1;
    private static final int CHECK_SCROLL_STOP_DELAY_MILLIS = 80;

    /**
     * 是否触摸
     */
    private boolean mIsTouched = false;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private OnScrollListener mOnScrollListener;
    /**
     * mLastY starts at Integer.MIN_VALUE, so the first check after a reset never counts as
     * stopped. Example: after release at scrollY 500, the 80 ms check records 500 and schedules
     * another. If the 160 ms check also sees 500, the state becomes idle.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

        private int mLastY = Integer.MIN_VALUE;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL) {
                int y = getScrollY();
                log("handleMessage, lastY = " + mLastY + ", y = " + y);
                if (!mIsTouched && (mLastY == y)) {
                    mLastY = Integer.MIN_VALUE;
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE);
                } else {
                    mLastY = y;
                    restartCheckStopTiming();
                }
                return true;
            } else {
                return false;
            }
        }
    });

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(final Context context,
                                final AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs,
                                final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A ViewGroup offers ACTION_DOWN to onInterceptTouchEvent before a child can take the
        // gesture, so the touch start is recorded here.
        handleDownEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_UP and ACTION_CANCEL are caught here so they are seen even when a child takes
        // the gesture.
        boolean handled = super.dispatchTouchEvent(ev);
        handleUpEvent(ev);
        return handled;
    }

    @SuppressWarnings("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // dispatchTouchEvent may already have handled this up event. restartCheckStopTiming
        // removes any pending check first, so the second call only restarts the same 80 ms timer.
        handleUpEvent(ev);
        return super.onTouchEvent(ev);
    }

    private void handleDownEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            log("handleEvent, action = " + ev.getAction());
            mIsTouched = true;
        }

    }

    @SuppressLint("SwitchIntDef")
    private void handleUpEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                log("handleEvent, action = " + ev.getAction());
                mIsTouched = false;
                restartCheckStopTiming();
                break;
        }
    }

    /**
     * Removing the pending message before posting keeps at most one check queued at a time.
     */
    private void restartCheckStopTiming() {
        mHandler.removeMessages(MSG_SCROLL);
        mHandler.sendEmptyMessageDelayed(MSG_SCROLL, CHECK_SCROLL_STOP_DELAY_MILLIS);
    }

    private void setScrollState(int scrollState) {
        int oldState = mScrollState;
        // Only real changes reach the listener, so repeated scroll callbacks in the same state do
        // not repeat onScrollStateChanged.
        if (oldState != scrollState) {
            log(String.format("---- onScrollStateChanged, state: %d --> %d", oldState, scrollState));
            mScrollState = scrollState;

            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(this, scrollState);
            }
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    //注销所有回调信息
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending checks so no idle report arrives after the view is detached.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        log(String.format("onScrollChanged, isTouched = %s, l: %d --> %d, t: %d --> %d",
                mIsTouched, oldl, l, oldt, t));

        if (this.mIsTouched) {
            setScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        } else {
            setScrollState(OnScrollListener.SCROLL_STATE_FLING);
            // Each untouched scroll step pushes the check back, so idle is reported only after
            // scrolling has paused for at least one full interval.
            restartCheckStopTiming();
        }

        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(this, this.mIsTouched, l, t, oldl, oldt);
        }
    }

    private void log(String msg) {
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(ObservableScrollView scrollView, int scrollState);

        void onScroll(ObservableScrollView scrollView, boolean isTouched, int left, int top, int oldLeft, int oldTop);
    }

}
