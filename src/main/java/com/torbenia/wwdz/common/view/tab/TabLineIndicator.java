/*
 * Draws a bitmap as the tab indicator, stretched into a bar of fixed width and height. The bar
 * sits a fixed distance above the canvas bottom, at the horizontal offset passed to onDraw.
 */
package com.torbenia.wwdz.common.view.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.DrawableRes;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

public class TabLineIndicator extends WKIndicator {

    /**
     * These starting values are replaced in the constructor by 18, 3 and 5 dp converted with
     * dp2px.
     */
    private int lineWidth = 15;

    private int lineHeight = 4;

    private int lineBottomOffset = 5;

    private RectF rectF;

    private Paint paint;

    private Bitmap bitmap;

    public TabLineIndicator(Context context) {
        this(context, R.mipmap.base_bottom_indicator);
    }

    public TabLineIndicator(Context context, @DrawableRes int bitmapId) {
        // decodeResource may return null, in which case onDraw draws nothing.
        this(context, BitmapFactory.decodeResource(context.getResources(), bitmapId));
    }

    public TabLineIndicator(Context context, Bitmap bitmap) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        lineWidth = WwdzScreenUtils.dp2px(context, 18);
        lineHeight = WwdzScreenUtils.dp2px(context, 3);
        lineBottomOffset = WwdzScreenUtils.dp2px(context, 5);
        this.bitmap = bitmap;
        // Reused by every onDraw call, which only rewrites its edges.
        rectF = new RectF(0, 0, lineWidth, lineHeight);
    }

    @Override
    public int getWidth() {
        return lineWidth;
    }

    @Override
    public void onDraw(Canvas p, int offset) {
        if(bitmap == null){
            return;
        }
        // Example: a 100 px canvas, a 10 px bottom offset, a 6 px height, a 36 px width and offset
        // 40 give a bar spanning 40 to 76 across and 84 to 90 down.
        rectF.left = offset;
        rectF.top = p.getHeight() - lineBottomOffset - lineHeight;
        rectF.right = lineWidth + offset;
        rectF.bottom = p.getHeight() - lineBottomOffset;
        // A null source rectangle scales the whole bitmap into the bar.
        p.drawBitmap(bitmap, null, rectF, paint);
    }
}
