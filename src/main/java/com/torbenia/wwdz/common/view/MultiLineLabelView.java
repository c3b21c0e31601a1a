/*
 * Lays out its children left to right in rows, wrapping to a new row when the next child and its
 * margins would pass the width, and stopping once maxLine rows are full. onMeasure measures each
 * child at its natural width, groups the children into rows and stores each row's height in
 * cacheMeasureHeight. onLayout then walks the children in the same order, repeats the wrap test
 * and reads those stored heights to place each child and centre it vertically, so it depends on a
 * measure pass having run first.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.R;

public class MultiLineLabelView
        extends ViewGroup {
    private static final boolean DEBUG = false;

    /** 最多显示的行数 */
    private int maxLine = 1;

    /**
     * Row heights from the last measure pass, keyed by 1-based row number; each is the tallest
     * child of that row including its vertical margins. It is cleared at the start of onMeasure,
     * and a missing key reads as 0.
     */
    private final SparseIntArray cacheMeasureHeight = new SparseIntArray();

    public MultiLineLabelView(Context context) {
        this(context, null);
    }

    public MultiLineLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiLineLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = null;
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.Base_MultiLineLabelView);
            setMaxLine(a.getInt(R.styleable.Base_MultiLineLabelView_max_line, 1));
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // Measuring and layout cast every child's params to MarginLayoutParams, so only those are
        // accepted.
        return p instanceof MarginLayoutParams;
    }

    @SuppressWarnings("deprecation")
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l;
        int xOffset = this.getPaddingLeft();
        int yOffset = this.getPaddingTop();
        int lineIndex = 1;

        int childCount = this.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            if (childView == null || childView.getVisibility() == View.GONE) {
                continue;
            }

            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
            int widthSpace = childView.getMeasuredWidth();
            int heightSpace = childView.getMeasuredHeight();

            // When the last allowed row is already full the method returns, so this child and
            // every later one gets no layout call.
            if ((xOffset + params.leftMargin + widthSpace + params.rightMargin) > (right - this.getPaddingRight())) {
                if (lineIndex >= maxLine) {
                    return;
                }
                xOffset = this.getPaddingLeft(); // 换行要算paddingLeft
                // Moves down by the finished row's stored height, not by this child's own height.
                yOffset += cacheMeasureHeight.get(lineIndex);
                lineIndex++;
            }

            int left = xOffset + params.leftMargin;
            // 在当前行高内垂直居中
            int top = yOffset + (cacheMeasureHeight.get(lineIndex) - (params.topMargin + heightSpace + params.bottomMargin)) / 2;
            // Example for the top above: a 20 px child with no vertical margins in a 40 px row
            // gets top = yOffset + (40 - 20) / 2 = yOffset + 10.
            childView.layout(left, top, left + widthSpace, top + heightSpace);
            xOffset = left + (widthSpace + params.rightMargin);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rowWidth = this.getPaddingLeft() + this.getPaddingRight();

        int childCount = this.getChildCount();
        cacheMeasureHeight.clear();

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // Wrapping happens under an EXACTLY or AT_MOST width. With UNSPECIFIED, all children
        // are placed on one line.
        boolean limitMaxWidth = widthSpecMode != MeasureSpec.UNSPECIFIED;

        int widthSpace = rowWidth;
        int lineIndex = 1;
        int rowHeight = 0;
        int heightSpace = 0;

        for (int i = 0; i < childCount; i++) {
            View childView = this.getChildAt(i);
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams params = (MarginLayoutParams) childView.getLayoutParams();
            // Height follows the parent's height spec, but width is left open so each child
            // reports the width it wants, and that width decides where rows break.
            measureChildWithMargins(childView, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),//不约束宽度
                    0, heightMeasureSpec, 0);

            int childWidth = childView.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = childView.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            if (limitMaxWidth) {
                // Example: spec 300, padding 10 + 10, children 120, 120 and 100 wide. rowWidth
                // goes 20, 140, 260, and 260 + 100 = 360 > 300, so the third child opens row 2.
                // With maxLine 1 the loop stops instead and that child is not counted.
                if ((rowWidth + childWidth) > widthSpecSize) {
                    if (lineIndex >= maxLine) {
                        break;
                    }
                    widthSpace = Math.max(widthSpace, rowWidth);
                    rowWidth = this.getPaddingLeft() + this.getPaddingRight();

                    cacheMeasureHeight.put(lineIndex, rowHeight);
                    heightSpace += rowHeight;
                    lineIndex++;
                    rowHeight = 0;
                }
            }

            rowWidth += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }

        // The loop stores a row only when a later child wraps, so the last row, or the only one,
        // is closed here.
        heightSpace = heightSpace + rowHeight;
        cacheMeasureHeight.put(lineIndex, rowHeight);

        setMeasuredDimension(
                resolveSize(Math.max(Math.max(widthSpace, rowWidth), this.getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(this.getSuggestedMinimumHeight(), heightSpace + this.getPaddingTop() + this.getPaddingBottom()),
                        heightMeasureSpec));
    }

    // 设置最多显示几行
    public void setMaxLine(int maxLine) {
        // An equal value returns without requesting layout. A new value triggers a new measure
        // pass, which rebuilds the row cache.
        if (this.maxLine == maxLine) {
            return;
        }
        this.maxLine = maxLine;
        this.requestLayout();
    }

    /**
     * Replaces all current children with the text view followed by the image view. The image goes
     * to a second row only if it does not fit and maxLine allows another row.
     */
    public void setNickNameData(TextView textView, ImageView imageView) {
        removeAllViews();
        addView(textView);
        addView(imageView);
    }
}
