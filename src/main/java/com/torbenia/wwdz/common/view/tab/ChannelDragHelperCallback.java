/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Swipe is off, and long-press
 * drag is off too, so a drag starts only when something calls startDrag. getMovementFlags picks
 * drag directions from the layout manager, and onMove passes accepted moves to the adapter.
 * onSelectedChanged and clearView tell holders that implement OnDragVHListener when a drag starts
 * and ends.
 */
package com.torbenia.wwdz.common.view.tab;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnDragVHListener;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnItemMoveListener;

public class ChannelDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final RecyclerView.LayoutManager layoutManager  =  recyclerView.getLayoutManager();
        // Grid layout managers allow all four directions, and any other layout manager allows only
        // up and down; the swipe flags are zero.
        int dragFlag = (layoutManager instanceof GridLayoutManager||layoutManager instanceof StaggeredGridLayoutManager)?
                ItemTouchHelper.LEFT|ItemTouchHelper.UP|ItemTouchHelper.RIGHT|ItemTouchHelper.DOWN:
                ItemTouchHelper.UP|ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlag,0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Items of different view types never swap.
        if(viewHolder.getItemViewType() != target.getItemViewType()){
            return false;
        }
        if(recyclerView.getAdapter() instanceof OnItemMoveListener){
            OnItemMoveListener adapter = (OnItemMoveListener) recyclerView.getAdapter();
            // For WwdzRAdapter holders, the adapter is cast to TabPopupWindow.TabAdapter, and the
            // cast throws if it is some other OnItemMoveListener. A move onto a tab whose isDrag
            // is false is refused, so such tabs keep their place.
            if(viewHolder instanceof WwdzRAdapter.ViewHolder){
                TabPopupWindow.TabAdapter adapter1 = (TabPopupWindow.TabAdapter) recyclerView.getAdapter();
                TabData tabData = adapter1.getItem(target.getAdapterPosition());
                if(tabData.isDrag()) {
                    adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }else{
                    return false;
                }
            }else{
                adapter.onItemMove(viewHolder.getAdapterPosition(),target.getAdapterPosition());
            }
        }
        // Also returned when the adapter does not implement OnItemMoveListener, in which case no
        // data moves.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe notifies the holder; the idle state, which arrives
        // with a null holder, is skipped.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            if(viewHolder instanceof OnDragVHListener){
                OnDragVHListener onDragVHListener = (OnDragVHListener) viewHolder;
                onDragVHListener.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs once the interaction ends, so the holder can drop its selected look before the
        // default cleanup runs.
        if(viewHolder instanceof OnDragVHListener){
            OnDragVHListener onDragVHListener = (OnDragVHListener) viewHolder;
            onDragVHListener.onItemFinished();
        }
        super.clearView(recyclerView, viewHolder);

    }
}
