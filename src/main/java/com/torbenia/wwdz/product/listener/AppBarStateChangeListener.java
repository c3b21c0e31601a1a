/*
 * Turns the AppBarLayout's raw vertical offsets into three coarse states and reports a state only
 * when the bar enters it. mCurrentState remembers the last state seen, so a run of offsets inside
 * the same band causes one onStateChanged call and not one per scroll frame. onOffsetChanged is
 * final, which keeps this filtering in place for every subclass; subclasses only implement
 * onStateChanged.
 */
package com.torbenia.wwdz.product.listener;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 状态判断辅助类
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,       //展开状态
        COLLAPSED,      //折叠状态
        IDLE     }

    /**
     * Starts at IDLE, so if the first offset falls in the middle band no callback fires. A first
     * offset of 0 fires EXPANDED, and a first offset at full collapse fires COLLAPSED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
    }

    /**
     * Receives the new state before mCurrentState is updated to it.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

}
