package com.torbenia.wwdz.common.view.blur;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Frosted layer over what lies behind it: it draws a translucent overlay colour across its bounds.
 */
public class RealtimeBlurView extends View {

    private final int overlayColor = Color.parseColor("#AAFFFFFF");

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
    }
}
