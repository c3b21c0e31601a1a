package com.torbenia.wwdz.common.view.wheelview;

/**
 * The current item of a WheelView changed from oldValue to newValue.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
