/*
 * Draws the banner page dots from two drawables that the constructor loads once. The selected
 * drawable marks the current page and the normal one every other page, placed left to right with
 * the configured spacing. onMeasure sizes the view to exactly that row, so it and onDraw must lay
 * the dots out the same way. With zero or one page, both return right after the superclass call
 * and no dots appear.
 */
package com.torbenia.wwdz.common.view.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.youth.banner.indicator.BaseIndicator;
import com.torbenia.wwdz.common.R;

public class NewIndicator extends BaseIndicator {

    /**
     * Only their intrinsic sizes drive both layout and measuring, so selected and normal dots may
     * differ in width and height.
     */
    private final Drawable selectDrawable;
    private final Drawable unSelectDrawable;

    public NewIndicator(Context context) {
        this(context, null);
    }

    public NewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectDrawable = ContextCompat.getDrawable(context, R.drawable.icon_indicator_selected);
        unSelectDrawable = ContextCompat.getDrawable(context, R.drawable.icon_indicator_normal);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The page count and current position come from the banner library's shared config, which
        // it updates as pages change.
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int left = 0;
        for (int i = 0; i < count; i++) {
            Drawable currentDrawable = unSelectDrawable;
            if (i == config.getCurrentPosition()) {
                currentDrawable = selectDrawable;
            }
            // Every dot is top-aligned at y 0 and takes its own drawable's intrinsic size.
            currentDrawable.setBounds(left, 0, left + currentDrawable.getIntrinsicWidth(), currentDrawable.getIntrinsicHeight());
            currentDrawable.draw(canvas);
            // Example: normal width 10, selected width 20, space 5, three pages, current page 1.
            // The lefts are 0, 15 and 40, and the row ends at 50.
            left += currentDrawable.getIntrinsicWidth() + config.getIndicatorSpace();
        }
    }

    @Override
    public void onMeasure(int widthSize, int heightSize) {
        super.onMeasure(widthSize, heightSize);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // With the same numbers, spacing is 2 * 5 = 10 and the width is 10 * 2 + 20 + 10 = 50,
        // matching where onDraw ends. This holds because exactly one dot is assumed to be
        // selected.
        int totalSpacing = (count - 1) * config.getIndicatorSpace();
        int measureWidth = unSelectDrawable.getIntrinsicWidth() * (count - 1) + selectDrawable.getIntrinsicWidth() + totalSpacing;
        int measureHeight = Math.max(unSelectDrawable.getIntrinsicHeight(), selectDrawable.getIntrinsicHeight());
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
