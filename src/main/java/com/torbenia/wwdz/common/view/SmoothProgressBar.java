/*
 * Animates a progress bar toward a target value held in an AtomicInteger, using a Scroller with
 * linear interpolation. smoothScrollTo records the target and starts a scroll. computeScroll,
 * called by the framework while drawing, copies the scroller position into the progress each
 * frame. Once a scroll ends, computeScroll chains a new scroll if the target rose, hides and
 * resets the bar when the target reaches max, or restarts from 0 when the target fell below the
 * current progress.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import java.util.concurrent.atomic.AtomicInteger;

public class SmoothProgressBar extends ProgressBar {

    private final String TAG = SmoothProgressBar.class.getSimpleName();
    private Scroller mScroller;
    private AtomicInteger mAtomicInteger = new AtomicInteger();

    private void init(Context context) {
        mScroller = new Scroller(context, new LinearInterpolator());
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Math.min keeps progress from passing the final value; aborting at the final value
            // makes the next computeScrollOffset return false, so the branches below run on the
            // following frame.
            int progress = Math.min(mScroller.getCurrX(), mScroller.getFinalX());
            setProgress(progress);
            if (progress == mScroller.getFinalX())
                mScroller.abortAnimation();
            postInvalidate();
            return;
        }


        // 当前进度未到达目标值时继续滚动
        int targetProgress = mAtomicInteger.get();
        // The target was raised while the last scroll ran, so the bar continues from its current
        // progress: for progress 40 and target 55, dx is 15, which gives 150 ms.
        if (targetProgress > getProgress()) {
            int dx = targetProgress - getProgress();
            mScroller.startScroll(getProgress(), 0, dx, 0, dynamicGetAnimationDuration(dx));
            postInvalidate();
            return;
        }

        // 到达最大值时重置并隐藏；目标值小于当前进度时从0重新滚动
        if (targetProgress >= getMax()) {
            mScroller = new Scroller(getContext(), new LinearInterpolator());
            mAtomicInteger.set(0);
            setVisibility(GONE);
        } else if (targetProgress < getProgress()) {
            setVisibility(VISIBLE);
            mScroller = new Scroller(getContext(), new LinearInterpolator());
            mScroller.startScroll(0, 0, targetProgress, 0, dynamicGetAnimationDuration(targetProgress));
        }
    }

    public void smoothScrollTo(int targetProgress) {
        // Repeating the current target does nothing.
        if (mAtomicInteger.get() == targetProgress)
            return;

        int oldTargetProgress = mAtomicInteger.getAndSet(targetProgress);
        targetProgress = mAtomicInteger.get();
        // An old target of 0 means the bar is idle or was reset, so the scroll starts at 0 rather
        // than at the old target.
        if (oldTargetProgress == 0 && targetProgress > 0) {// 第一次滑动
            setVisibility(VISIBLE);
            mScroller.startScroll(0, 0, targetProgress, 0, dynamicGetAnimationDuration(targetProgress));
            invalidate();
        } else if (mScroller.isFinished() && targetProgress > oldTargetProgress) { // 上一次滚动结束后才开始新的滚动
            int diffX = targetProgress - oldTargetProgress;
            setVisibility(VISIBLE);
            mScroller.startScroll(oldTargetProgress, 0, diffX, 0, dynamicGetAnimationDuration(diffX));
            invalidate();
        }
    }

    public SmoothProgressBar(Context context) {
        super(context);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Duration grows with distance: up to 5 steps gives 80 ms, 6 to 20 gives 150 ms, and anything
     * larger gives 200 ms.
     */
    private int dynamicGetAnimationDuration(int dx) {
        if (dx <= 5)
            return 80;
        else if (dx <= 20)
            return 150;
        return 200;
    }
}
