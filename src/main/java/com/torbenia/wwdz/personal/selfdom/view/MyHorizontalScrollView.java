/*
 * Horizontal scroller that claims any drag whose sideways travel is at least as large as its
 * vertical travel. A down event records the start point, each move compares its offset from that
 * point, and an up is never intercepted. Other cases return the superclass decision.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

public class MyHorizontalScrollView extends HorizontalScrollView {

    private float lastX;
    private float lastY;

    public MyHorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHorizontalScrollView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = super.onInterceptTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX() - lastX;
                float moveY = ev.getY() - lastY;
                // Any nonzero offset counts, with no touch slop. From a down at (100, 200), a move
                // to (88, 205) gives |−12| ≥ 5, so the gesture is claimed. A tie such as (3, 3) is
                // claimed too.
                if (Math.abs(moveX) > 0 || Math.abs(moveY) > 0) {
                    if (Math.abs(moveX) >= Math.abs(moveY)) {
                        requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                return false;
        }
        return intercept;
    }
}
