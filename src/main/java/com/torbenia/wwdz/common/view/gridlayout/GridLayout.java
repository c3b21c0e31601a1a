/*
 * Builds child views from an XGridBaseAdapter and places them in a grid of gridSpan equal-width
 * columns. setAdapter registers a DataSetObserver, so every data change removes all children and
 * asks the adapter for new ones. onMeasure and onLayout share cellWidth and walk the children in
 * order, closing a row after each gridSpan children.
 */
package com.torbenia.wwdz.common.view.gridlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the views of an XGridBaseAdapter out in rows of gridSpan equal columns, with the given
 * horizontal and vertical space between cells. Each row is as tall as its tallest cell.
 */
public class GridLayout extends ViewGroup {

    private XGridBaseAdapter adapter;
    private int gridSpan = 3;
    private int horizontalSpace;
    private int verticalSpace;

    /**
     * Each notify from the adapter rebuilds every child view rather than updating views in place.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }
    };

    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(XGridBaseAdapter adapter) {
        // The old adapter is unregistered first so that its later changes no longer rebuild this
        // layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    public void setGridSpan(int gridSpan) {
        // Kept at least 1, since cellWidth divides by gridSpan and both passes take i % gridSpan.
        this.gridSpan = Math.max(1, gridSpan);
        requestLayout();
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
        requestLayout();
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
        requestLayout();
    }

    private void fillViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, this);
            // A null view is skipped, which moves every later view one cell earlier.
            if (child != null) {
                addView(child);
            }
        }
    }

    private int cellWidth(int width) {
        // Padding and the gaps between columns come off first; e.g. width 330, no padding, space
        // 15 and span 3 give (330 - 30) / 3 = 100 px per cell, and the result is 0 when the width
        // is too small.
        int content = width - getPaddingLeft() - getPaddingRight() - horizontalSpace * (gridSpan - 1);
        return Math.max(0, content / gridSpan);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec's size is taken whatever its mode, so the grid always uses the full width it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = cellWidth(width);
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed positive height from the child's layout params is kept; otherwise the cell
            // is square, as tall as it is wide.
            int childHeightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row is closed after its last column or at the last child, and verticalSpace is
            // added only between rows; e.g. 7 children in 3 columns make three rows with two gaps.
            if (i % gridSpan == gridSpan - 1 || i == count - 1) {
                height += rowHeight + (i == count - 1 ? 0 : verticalSpace);
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = cellWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int column = i % gridSpan;
            int left = getPaddingLeft() + column * (cellWidth + horizontalSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Only a full row moves top down; a last, partial row needs no move.
            if (column == gridSpan - 1) {
                top += rowHeight + verticalSpace;
                rowHeight = 0;
            }
        }
    }
}
