/*
 * Computes item spacing for a two-column StaggeredGridLayoutManager list, filling the Rect the way
 * an ItemDecoration's getItemOffsets does. Both overloads give the first two items a 14dp top
 * margin and every other item none. Each column gets 14dp on its outer edge and 4dp on its inner
 * edge, so 8dp separates the columns, and every item gets 9dp below it. The overloads differ only
 * in how the first pair is found: one uses layout positions starting at a given position, the
 * other uses adapter positions 0 and 1.
 */
package com.torbenia.wwdz.common.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.torbenia.wwdz.common.utils.UIUtil;

public class ItemOffsetsGridUtil {

    /**
     * headerView is the layout position of the first item to get the top margin; it and the next
     * position form the top pair whatever their span index. For example, headerView 1 gives
     * positions 1 and 2 the 14dp top margin.
     */
    public static void setStaggeredGridLayoutOffsets(@NonNull Rect outRect, @NonNull View view,
                                                     @NonNull RecyclerView parent, @NonNull RecyclerView.State state, int headerView) {
        // Views without staggered grid layout params leave outRect untouched.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int columnPosition = lp.getSpanIndex();

            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            if (viewHolder.getLayoutPosition() == headerView) {
                outRect.set(UIUtil.dp2px(14), UIUtil.dp2px(14), UIUtil.dp2px(4), UIUtil.dp2px(9));
            } else if (viewHolder.getLayoutPosition() == headerView + 1) {
                outRect.set(UIUtil.dp2px(4), UIUtil.dp2px(14), UIUtil.dp2px(14), UIUtil.dp2px(9));
            } else {
                // Only span indexes 0 and 1 are handled; with more spans, items in other columns
                // keep outRect as it was passed in.
                if (columnPosition == 0) {
                    outRect.set(UIUtil.dp2px(14), 0, UIUtil.dp2px(4), UIUtil.dp2px(9));
                }
                if (columnPosition == 1) {
                    outRect.set(UIUtil.dp2px(4), 0, UIUtil.dp2px(14), UIUtil.dp2px(9));
                }
            }
        }
    }

    public static void setStaggeredGridLayoutOffsets(@NonNull Rect outRect, @NonNull View view,
                                                     @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            int columnPosition = lp.getSpanIndex();

            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
            // Adapter position, unlike layout position, reflects pending adapter updates; while
            // updates are pending it can be NO_POSITION (-1), and that case falls into the column
            // branch.
            if (viewHolder.getAdapterPosition() == 0) {
                outRect.set(UIUtil.dp2px(14), UIUtil.dp2px(14), UIUtil.dp2px(4), UIUtil.dp2px(9));
            } else if (viewHolder.getAdapterPosition() == 1) {
                outRect.set(UIUtil.dp2px(4), UIUtil.dp2px(14), UIUtil.dp2px(14), UIUtil.dp2px(9));
            } else {
                if (columnPosition == 0) {
                    outRect.set(UIUtil.dp2px(14), 0, UIUtil.dp2px(4), UIUtil.dp2px(9));
                }
                if (columnPosition == 1) {
                    outRect.set(UIUtil.dp2px(4), 0, UIUtil.dp2px(14), UIUtil.dp2px(9));
                }
            }
        }
    }
}
