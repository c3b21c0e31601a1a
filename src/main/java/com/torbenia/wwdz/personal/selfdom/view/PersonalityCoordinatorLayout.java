/*
 * Coordinator layout that keeps its parent from intercepting touches, except for a downward drag
 * past touch slop while isExpand is true. Each event is dispatched to super first, then the
 * parent's disallow flag is set according to the action. The flag is set on down, up and cancel;
 * on each move it is either cleared or set. setHaveExpand switches whether that handoff is
 * allowed.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class PersonalityCoordinatorLayout extends CoordinatorLayout {

    private float lastY;
    private boolean isExpand = true;
    /**
     * System touch slop in pixels, read once in each constructor.
     */
    private final float touchSlop;

    public PersonalityCoordinatorLayout(@NonNull Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public PersonalityCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public PersonalityCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first; the returned result is not altered by the flag changes
        // below.
        boolean res = super.dispatchTouchEvent(ev);
        ViewParent parent = getParent();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the down point, not from the previous move. With a
                // slop of 24 and a down at y = 100, a move to 130 gives 30 and lets the parent
                // intercept while expanded. A move to 120 gives 20 and keeps the parent blocked.
                float diffY = ev.getY() - lastY;
                if(isExpand && diffY > touchSlop){
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }else{
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return res;
    }

    public void setHaveExpand(boolean haveExpand) {
        this.isExpand = haveExpand;
    }
}
