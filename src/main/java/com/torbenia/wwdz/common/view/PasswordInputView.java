/*
 * Six-digit PIN entry field. The normal text drawing is replaced: onDraw paints an outer border,
 * five dividers that split the width into equal boxes, and one filled dot per typed character. The
 * EditText keeps the real input, with a numeric password keyboard and a length capped at six. The
 * two setters convert dp to pixels and redraw.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Six-box password field: the typed characters are drawn as dots, one per box, instead of text.
 * setSplitLineWidth and setContMargin take dp values for the box lines and the outer border.
 */
public class PasswordInputView extends AppCompatEditText {

    private static final int MAX_LENGTH = 6;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float splitLineWidth = SizeUtils.dp2px(1F);
    private float contMargin = SizeUtils.dp2px(1F);

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at six characters, matching the number of boxes. Without the cap, dots past
        // the sixth would be drawn beyond the right edge.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        setCursorVisible(false);
        // No background is set, so only what onDraw paints is visible.
        setBackground(null);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#CBCCCE"));
        dotPaint.setColor(Color.parseColor("#2E333B"));
    }

    public void setSplitLineWidth(float splitLineWidthDp) {
        this.splitLineWidth = SizeUtils.dp2px(splitLineWidthDp);
        invalidate();
    }

    public void setContMargin(float contMarginDp) {
        this.contMargin = SizeUtils.dp2px(contMarginDp);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed characters themselves never appear; only the
        // border, dividers and dots do.
        int width = getWidth();
        int height = getHeight();
        linePaint.setStrokeWidth(contMargin);
        // A stroke is centred on its path, so the rectangle is inset by half the stroke to keep
        // the whole border inside the view. Example: a 3 px border is drawn from 1.5 to width
        // minus 1.5.
        rect.set(contMargin / 2, contMargin / 2, width - contMargin / 2, height - contMargin / 2);
        canvas.drawRect(rect, linePaint);
        // Example: width 600 gives boxes 100 px wide, with dividers at x 100, 200, 300, 400 and
        // 500.
        float boxWidth = (float) width / MAX_LENGTH;
        linePaint.setStrokeWidth(splitLineWidth);
        for (int i = 1; i < MAX_LENGTH; i++) {
            canvas.drawLine(boxWidth * i, 0, boxWidth * i, height, linePaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // Example: a 100 px box and a height of 80 give a radius of 80 / 8 = 10 px. The dot for
        // character i is centred at x = 100i + 50.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, height / 2F, radius, dotPaint);
        }
    }
}
