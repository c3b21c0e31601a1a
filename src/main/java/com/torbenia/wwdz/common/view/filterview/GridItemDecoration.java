/*
 * Gives each cell of a RecyclerView grid offsets so that the gaps between columns and between rows
 * are equal, and can paint those gaps in one colour. getItemOffsets splits horizontalSpace between
 * the two cells beside each gap according to the cell's column. When a paint exists, onDraw paints
 * a strip to the right of and below each visible child.
 */
package com.torbenia.wwdz.common.view.filterview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the cells of a GridLayoutManager list: horizontalSpace between columns,
 * verticalSpace between rows, and with includeEdge also around the outside. A color other than -1
 * fills the gaps.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;
    private final Paint paint;

    public GridItemDecoration(int horizontalSpace, int verticalSpace, int color, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
        // -1 means no colour: paint stays null and onDraw draws nothing.
        if (color != -1) {
            paint = new Paint();
            paint.setColor(color);
        } else {
            paint = null;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Layout managers other than GridLayoutManager count as one column, so every item is its
        // own row.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The column is the position modulo spanCount, counting one span per item.
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, each cell's left plus right comes to horizontalSpace plus
            // horizontalSpace / spanCount; e.g. spanCount 3 and horizontalSpace 30 give column 0
            // left 30 and right 10, column 1 left 20 and right 20, column 2 left 10 and right 30,
            // so every gap, inner or outer, is 30 px.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            outRect.top = position < spanCount ? verticalSpace : 0;
            outRect.bottom = verticalSpace;
        } else {
            // Without edges the outer sides get 0 and the inner gaps stay equal; e.g. spanCount 3
            // and space 30 give left/right pairs of 0/20, 10/10 and 20/0. Bottom stays 0, and only
            // rows after the first get a top gap.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            outRect.top = position >= spanCount ? verticalSpace : 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpace, child.getBottom(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + horizontalSpace, child.getBottom() + verticalSpace, paint);
        }
    }
}
