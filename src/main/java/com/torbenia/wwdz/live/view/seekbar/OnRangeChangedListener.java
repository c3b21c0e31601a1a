/*
 * Callbacks from RangeSeekBar. Value changes arrive with the one value given as both left and
 * right.
 */
package com.torbenia.wwdz.live.view.seekbar;

/**
 * 滑块数值变化、开始拖动、结束拖动
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
