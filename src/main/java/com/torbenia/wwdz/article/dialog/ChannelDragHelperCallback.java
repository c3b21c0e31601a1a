/*
 * Controls drag reordering of channel items for an ItemTouchHelper: items can be dragged but never
 * swiped, and long press does not start a drag. A move is refused between items of different view
 * types, and a channel content item cannot be dropped onto a default channel. Allowed moves go to
 * an adapter that implements OnItemMoveListener. View holders that implement OnDragVHListener are
 * told when a drag starts, in onSelectedChanged, and when it ends, in clearView.
 */
package com.torbenia.wwdz.article.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torbenia.wwdz.article.adapter.ForumChannelDragAdapter;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnDragVHListener;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnItemMoveListener;

/**
 * @Description: 用户-自选频道，拖动回调
 */
public class ChannelDragHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 返回Item可拖动的方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;
        // Grid layouts allow dragging in all four directions, and any other layout only up and
        // down. The swipe flags passed below are 0.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            //网格布局
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                    | ItemTouchHelper.RIGHT;
        } else {
            //线性布局
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    /**
     * 是否支持长按拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // With false, ItemTouchHelper never starts a drag by itself, so every drag has to be begun
        // by calling startDrag on the helper.
        return false;
    }

    /**
     * 是否支持滑动
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 拖动Item的方法回调
     *
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Items of different view types never swap, so a dragged channel cannot replace a row of
        // another type.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // If the adapter is not an OnItemMoveListener, nothing moves, yet true is still returned.
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            OnItemMoveListener adapter = (OnItemMoveListener) recyclerView.getAdapter();
            if (source instanceof ForumChannelDragAdapter.ForumChannelContentViewHolder) {
                ForumChannelDragAdapter adapters = (ForumChannelDragAdapter) recyclerView.getAdapter();
                // The target index into getChannelItems is its adapter position minus one. For
                // example, a target at adapter position 3 checks channel item 2, and the move is
                // refused if that item is a default channel.
                int pos = target.getAdapterPosition() - 1;
                if (adapters.getChannelItems().get(pos).isDefault()) {
                    return false;
                }
                adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());

            } else {
                adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            }
        }
        return true;
    }

    /**
     * 当Item被选中（开始拖拽）时调用
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A drag end arrives here as ACTION_STATE_IDLE and is skipped. The finish notice is sent
        // from clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof OnDragVHListener) {
                OnDragVHListener itemTouchHelperViewHolder = (OnDragVHListener) viewHolder;
                itemTouchHelperViewHolder.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 滑动删除Item的时候回调
     *
     * @param direction 滑动的方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * 当手指松开，拖拽完成的动画时调用
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the drop animation ends, pairing with the onItemSelected call made when the
        // drag began.
        if (viewHolder instanceof OnDragVHListener) {
            OnDragVHListener itemTouchHelperViewHolder = (OnDragVHListener) viewHolder;
            itemTouchHelperViewHolder.onItemFinished();
        }
        // The base implementation restores the item view's default drawing state after the drag.
        super.clearView(recyclerView, viewHolder);
    }
}
