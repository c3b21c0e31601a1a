/*
 * A TextView that keeps extra bottom padding of half the font's bottom metric while
 * getPaddingBottom hides that extra. setPadding adds customBottom and raises the flag, and
 * getPaddingBottom then subtracts it, so reading padding and setting it back does not make it
 * grow. For example, a bottom metric of 10.6 px gives customBottom 5: setPadding(…, 8) stores 13,
 * and getPaddingBottom returns 8.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * textView，用于消除上下的空间的文字偏上的或者偏下的问题
 *
 */
public class WwdzCenterTextView extends AppCompatTextView {
    private boolean settingCustomBottom = false;
    private int customBottom;

    public WwdzCenterTextView(Context context) {
        this(context,null);
    }

    public WwdzCenterTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WwdzCenterTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Truncated to int after halving the font's bottom metric.
        customBottom = (int) (getPaint().getFontMetrics().bottom / 2);
    }

    @Override
    public int getPaddingBottom() {
        if (!settingCustomBottom) {
            return super.getPaddingBottom();
        } else {
            // Subtracts only after setPadding has run at least once; before that, the stored value
            // is returned unchanged.
            return super.getPaddingBottom() - customBottom;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Re-applies the inflated padding through the overridden setPadding so the extra bottom
        // space is added once.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        int originBottom = bottom;
        bottom = originBottom + customBottom;
        settingCustomBottom = true;
        super.setPadding(left, top, right, bottom);
    }
}
