/*
 * Makes the layout act both as a nested-scroll parent for its children and as a nested-scroll
 * child of its own parent. Each callback first lets CoordinatorLayout and its behaviours do their
 * normal handling. It then forwards the same scroll through a NestedScrollingChildHelper to the
 * outer parent. Start, pre-scroll, scroll and stop are relayed in step, so the outer parent sees a
 * complete scroll sequence.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * CoordinatorLayout that can itself sit in a scrolling parent: the nested scroll its children
 * start is passed on to the parent too, so an outer page and this layout scroll together.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild2 {

    /**
     * Does the bookkeeping for this view's role as a child: which outer parent accepted the
     * scroll, and the forwarding of the dispatch calls.
     */
    private final NestedScrollingChildHelper childHelper;

    public NestedCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        childHelper = new NestedScrollingChildHelper(this);
        // Enabled from construction, so the helper will look for a scrolling ancestor as soon as a
        // child starts a scroll.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        boolean handled = super.onStartNestedScroll(child, target, axes, type);
        // The superclass call runs first so the child behaviours get their chance to accept. The
        // outer scroll then starts regardless. The scroll is accepted if either side takes it.
        return startNestedScroll(axes, type) || handled;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // The outer parent is asked first. The behaviours here get only what it leaves. Example:
        // dy 30, the parent takes 10, the behaviours take 15 of the remaining 20, so consumed[1]
        // reports 25 to the child.
        int[] parentConsumed = new int[2];
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type);
        int[] ownConsumed = new int[2];
        super.onNestedPreScroll(target, dx - parentConsumed[0], dy - parentConsumed[1], ownConsumed, type);
        consumed[0] = parentConsumed[0] + ownConsumed[0];
        consumed[1] = parentConsumed[1] + ownConsumed[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Only the distance left over after this layout's own handling goes outward. It is
        // reported with 0 consumed, so the outer parent scrolls by the remainder alone.
        dispatchNestedScroll(0, 0, dxUnconsumed, dyUnconsumed, null, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // The outer scroll is stopped after the local one so that both sequences close.
        stopNestedScroll(type);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Fields are assigned only after the superclass constructor returns. A call made during
        // that constructor would find childHelper null, and this check makes such a call do
        // nothing.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }
}
