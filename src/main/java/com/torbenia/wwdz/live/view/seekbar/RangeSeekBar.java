/*
 * Holds one float clamped to [minValue, maxValue]. setValue is the single path that clamps,
 * redraws and notifies the listener. Touches turn a position into a 0..1 fraction, mapped to min +
 * fraction × (max − min). onDraw places the thumb at the value's fraction of the width. The
 * vertical subclass overrides only touchFraction and onDraw.
 */
package com.torbenia.wwdz.live.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * 单滑块进度条：取值范围 [min, max]，拖动或 setProgress 改变数值，滑块上方显示格式化后的数值
 */
public class RangeSeekBar extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float minValue = 0;
    protected float maxValue = 100;
    protected float value = 0;
    /**
     * Pattern "0" shows no decimals, so 37.6 is drawn as "38".
     */
    private DecimalFormat indicatorDecimalFormat = new DecimalFormat("0");
    /**
     * %s is replaced by the formatted number. A format such as "%s%%" would give "38%".
     */
    private String indicatorStringFormat = "%s";
    private OnRangeChangedListener onRangeChangedListener;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorTextDecimalFormat(String format) {
        indicatorDecimalFormat = new DecimalFormat(format);
        invalidate();
    }

    public void setIndicatorTextStringFormat(String format) {
        indicatorStringFormat = format;
        invalidate();
    }

    /**
     * Re-clamps the current value into the new range and notifies with fromUser false. For
     * example, value 80 with a new range of 10..50 becomes 50.
     */
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        setValue(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        onRangeChangedListener = listener;
    }

    public void setProgress(int progress) {
        // Notifies the listener with fromUser false on every call, even when the clamped value
        // does not change.
        setValue(progress, false);
    }

    private void setValue(float newValue, boolean fromUser) {
        // With 0..100, 130 becomes 100 and −5 becomes 0. If min exceeds max, the outer max makes
        // the result min.
        value = Math.max(minValue, Math.min(maxValue, newValue));
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, value, value, fromUser);
        }
    }

    /**
     * 触点在进度条上的位置，0 为最小值一端，1 为最大值一端
     */
    protected float touchFraction(MotionEvent event) {
        // Zero width returns 0 to avoid dividing by zero. Positions past either edge fall outside
        // 0..1 and are clamped by onTouchEvent.
        return getWidth() == 0 ? 0 : event.getX() / getWidth();
    }

    /**
     * 数值在进度条上的位置，0..1
     */
    protected float valueFraction() {
        // With min 0, max 100 and value 25, this gives 0.25. Equal bounds return 0, because float
        // division would otherwise give NaN.
        return maxValue == minValue ? 0 : (value - minValue) / (maxValue - minValue);
    }

    protected String indicatorText() {
        return String.format(indicatorStringFormat, indicatorDecimalFormat.format(value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The clamp pins a finger dragged past either end to min or max. For example, width 200, x
        // 50 and range 0..100 give 0.25, which is 25.
        float fraction = Math.max(0, Math.min(1, touchFraction(event)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onRangeChangedListener != null) {
                    // Start is reported before the value jumps to the touched point, always with
                    // isLeft true.
                    onRangeChangedListener.onStartTrackingTouch(this, true);
                }
                setValue(minValue + fraction * (maxValue - minValue), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(minValue + fraction * (maxValue - minValue), true);
                return true;
            case MotionEvent.ACTION_UP:
            // Up and cancel only report the end of the drag; the value stays where the last move
            // left it.
            case MotionEvent.ACTION_CANCEL:
                if (onRangeChangedListener != null) {
                    onRangeChangedListener.onStopTrackingTouch(this, true);
                }
                return true;
        }
        // Other actions go to View's default handling.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track runs along the vertical centre. The thumb radius is a quarter of the height,
        // and the text baseline sits at that same quarter height above the thumb's centre.
        float cy = getHeight() / 2f;
        float x = valueFraction() * getWidth();
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, cy, getWidth(), cy, paint);
        canvas.drawCircle(x, cy, cy / 2, paint);
        canvas.drawText(indicatorText(), x, cy / 2, paint);
    }
}
