/*
 * Reuses the parent's clamping, notification and text formatting, and only swaps the axis. Touch
 * fraction is measured up from the bottom edge, and the track is drawn vertically.
 */
package com.torbenia.wwdz.live.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 竖直的进度条：底部为最小值，顶部为最大值
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float touchFraction(MotionEvent event) {
        // With height 400, y 100 gives 1 − 0.25 = 0.75, which is 75 on a 0..100 range. Zero height
        // returns 0.
        return getHeight() == 0 ? 0 : 1 - event.getY() / getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // Inverted because screen y grows downward, so the maximum sits at the top and the minimum
        // at the bottom.
        float y = (1 - valueFraction()) * getHeight();
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, 0, cx, getHeight(), paint);
        canvas.drawCircle(cx, y, cx / 2, paint);
        canvas.drawText(indicatorText(), 0, y, paint);
    }
}
