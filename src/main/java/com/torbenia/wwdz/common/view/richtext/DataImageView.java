/*
 * Image view that carries a file path and a bitmap as plain data alongside what it shows, and can
 * outline itself with a rectangle. The border paint is built once in the constructor and updated
 * by the colour and width setters. onDraw draws the image first, then the outline on top when the
 * border flag is set.
 */
package com.torbenia.wwdz.common.view.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DataImageView extends androidx.appcompat.widget.AppCompatImageView {
    private String absolutePath;
    private Bitmap bitmap;
    /**
     * Read only in onDraw, so a change shows on the view's next redraw.
     */
    private boolean showBorder = false;
    private int borderColor = Color.GRAY;
    private int borderWidth = 5;
    private Paint paint;

    public DataImageView(Context context) {
        this(context, null);
    }

    public DataImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DataImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        paint = new Paint();
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBorder) {
            // The stroke is centred on the edges of the clip rectangle, so its outer half is
            // clipped away: the default width of 5 shows about 2.5 pixels.
            Rect mRect = canvas.getClipBounds();
            canvas.drawRect(mRect, paint);
        }
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    /**
     * Stored only; the view does not display this bitmap itself.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        paint.setColor(borderColor);
    }

    public void setBorderWidth(int width) {
        this.borderWidth = width;
        paint.setStrokeWidth(width);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
