/*
 * Shows the user's channel tabs as a RecyclerView list with a single header row at position 0,
 * followed by one row per entry of the caller's list. Adapter positions therefore map to list
 * indexes minus COUNT_PRE_MY_HEADER; for example, position 3 is item 2. Edit mode is shared state:
 * the header button or a long press on a row turns it on. In edit mode, non-default items show an
 * edit icon and can be dragged through the ItemTouchHelper, and onItemMove reorders the caller's
 * list in place. Outside edit mode, a tap on a row reports its list index to the click listener.
 */
package com.torbenia.wwdz.article.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.OnChannelItemClickListener;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnDragVHListener;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnItemMoveListener;

import java.util.List;

public class ForumChannelDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    // 标题条目数量
    private static final int COUNT_PRE_MY_HEADER = 1;
    /**
     * 间隔时间
     */
    private static final long SPACE_TIME = 100;
    /**
     * Returned by getItemViewType only for position 0; every other position is TYPE_MY.
     */
    public static final int TYPE_MY_CHANNEL_HEADER = 0;// title
    public static final int TYPE_MY = 1;// 我的频道--内容的条目项
    private final LayoutInflater mInflater;
    /**
     * Kept by reference rather than copied, so the reordering done by onItemMove is visible to
     * whoever passed the list in and through getChannelItems.
     */
    private final List<UserTabModel.UserTabList> mMyChannelItems;
    /**
     * Set through setOnChannelItemClickListener; onContentClick calls it directly on taps outside
     * edit mode.
     */
    private OnChannelItemClickListener mChannelItemClickListener;
    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Read at bind time, on clicks and on long presses; only startEditMode and cancelEditMode
     * change it.
     */
    private boolean isEditMode;// 是否为编辑模式
    /**
     * Time of the last ACTION_DOWN on a draggable row, used for the drag delay; UP and CANCEL
     * reset it to 0.
     */
    private long startTime = 0;

    public ForumChannelDragAdapter(Context context, ItemTouchHelper helper, List<UserTabModel.UserTabList> myChannelItems) {
        mInflater = LayoutInflater.from(context);
        this.mItemTouchHelper = helper;
        this.mMyChannelItems = myChannelItems;
    }

    // 返回正常的条目和 title
    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty channel list still shows the header alone
        // (count 1).
        return mMyChannelItems.size() + 1;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForumChannelContentViewHolder) {
            ForumChannelContentViewHolder myViewHolder = (ForumChannelContentViewHolder) holder;
            // Subtracts the header offset; for example, position 1 reads the first channel.
            UserTabModel.UserTabList channelItem = mMyChannelItems.get(position - COUNT_PRE_MY_HEADER);
            myViewHolder.tvChannelContent.setText(channelItem.getDesc());
             // All three branches resolve to #ffffff, so the text colour is the same whatever the
             // default flag or edit mode.
             final int color = channelItem.isDefault() ?
                     isEditMode ? Color.parseColor("#ffffff") : Color.parseColor("#ffffff")
                     : Color.parseColor("#ffffff");
            myViewHolder.tvChannelContent.setTextColor(color);
            // The icon shows only in edit mode and only for non-default items; default channels
            // can never be dragged.
            boolean visible = isEditMode && !channelItem.isDefault();
            setEditIconState(visible, myViewHolder.ivChannelEdit);
            // The listener keeps the value of visible from this bind, so later edit mode changes
            // reach it only after the row is bound again.
            myViewHolder.tvChannelContent.setOnTouchListener((view, motionEvent) ->
                    handleTouchForDrag(visible, myViewHolder, view, motionEvent));
        } else if (holder instanceof ForumChannelTitleHeadViewHolder) {
            ForumChannelTitleHeadViewHolder myViewHolder = (ForumChannelTitleHeadViewHolder) holder;
            setEditTextState(myViewHolder.tvSubText, myViewHolder.tvBtnEdit);
        }
    }

    /**
     * Click listeners are attached once at creation and read the holder's current position when
     * they fire, so they stay correct after rows move.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_MY_CHANNEL_HEADER:
                View headerMyView = mInflater.inflate(R.layout.article_forum_channel_header, parent, false);
                ForumChannelTitleHeadViewHolder headerMyViewHolder = new ForumChannelTitleHeadViewHolder(headerMyView);
                headerMyViewHolder.tvBtnEdit.setOnClickListener(view -> onEditButtonClick(parent, headerMyViewHolder, view));
                return headerMyViewHolder;
            case TYPE_MY:
                View myItemView = mInflater.inflate(R.layout.article_forum_channel_content, parent, false);
                ForumChannelContentViewHolder myItemViewHolder = new ForumChannelContentViewHolder(myItemView);
                myItemViewHolder.tvChannelContent.setOnClickListener(view -> onContentClick(myItemViewHolder, view));
                myItemViewHolder.tvChannelContent.setOnLongClickListener(view -> onContentLongClick(myItemViewHolder, parent, view));
                return myItemViewHolder;

        }
        // Never reached in practice, because getItemViewType only returns the two handled types.
        return null;
    }

    /**
     * The cast is valid because the parent passed to onCreateViewHolder is the RecyclerView
     * itself. After toggling, the header text is refreshed to match the new mode.
     */
    private void onEditButtonClick(ViewGroup parent, ForumChannelTitleHeadViewHolder viewHolder, View view) {
        if (!isEditMode) {
            startEditMode((RecyclerView)parent);
        } else {
            cancelEditMode((RecyclerView)parent);
        }
        setEditTextState(viewHolder.tvSubText, viewHolder.tvBtnEdit);
    }

    private boolean onContentLongClick(ForumChannelContentViewHolder myItemViewHolder, ViewGroup parent, View view) {
        int position = myItemViewHolder.getAdapterPosition();
        // Edit mode is read before startEditMode may turn it on, so the long press that starts
        // edit mode does not drag by itself. Only a long press made while already editing, on a
        // non-default item, starts a drag.
        boolean isEdit = isEditMode;
        // 判断item能否拖动
        boolean isCanDrag = isEdit && !getChannelItems().get(position - COUNT_PRE_MY_HEADER).
                    isDefault();
        if (!isEdit) {
            startEditMode((RecyclerView)parent);
            // The header text is updated only if the first attached child is adapter position 0,
            // meaning the header is currently on screen.
            View topView = ((RecyclerView)parent).getChildAt(0);
            if (((RecyclerView)parent).getLayoutManager() != null && topView ==
            ((RecyclerView)parent).getLayoutManager().findViewByPosition(0)) {
                setEditTextState(topView.findViewById(R.id.tv_channel_sub_title), topView.findViewById(R.id.tv_channel_edit));
            }
        }
        if (isCanDrag) {
            mItemTouchHelper.startDrag(myItemViewHolder);
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void onContentClick(ForumChannelContentViewHolder myItemViewHolder, View view) {
        int position = myItemViewHolder.getAdapterPosition();
        if (isEditMode) {
            // Taps are ignored while editing, so users can rearrange rows without opening a
            // channel.
            return;
        }
        mChannelItemClickListener.OnItemClick(view, position - COUNT_PRE_MY_HEADER);
    }

    /**
     * Both positions are adapter positions and must be content rows (≥ 1). For example, moving
     * from 2 to 4 removes list index 1 and reinserts it at index 3, then tells the RecyclerView so
     * the rows animate.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        UserTabModel.UserTabList channelItem = mMyChannelItems.get(fromPosition - COUNT_PRE_MY_HEADER);
        mMyChannelItems.remove(fromPosition - COUNT_PRE_MY_HEADER);
        mMyChannelItems.add(toPosition - COUNT_PRE_MY_HEADER, channelItem);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setOnChannelItemClickListener(OnChannelItemClickListener mlistener) {
        mChannelItemClickListener = mlistener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MY_CHANNEL_HEADER;
        } else {
            return TYPE_MY;
        }
    }

    /**
     * Turns edit mode on and updates only the rows currently attached. It treats child index i as
     * row position i, so it reads list index i - 1; for example, child 2 reads item 1. Detached
     * rows pick up the state when they are next bound.
     */
    private void startEditMode(RecyclerView parent) {
        isEditMode = true;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView editImageView;
            if ((editImageView = parent.getChildAt(i).findViewById(R.id.img_edit)) != null) {
                setEditIconState(!getChannelItems().get(i - COUNT_PRE_MY_HEADER).isDefault(), editImageView);
            }
        }
    }

    /**
     * 取消编辑模式
     */
    private void cancelEditMode(RecyclerView parent) {
        // Hides the edit icon on every attached child, whatever its default flag.
        isEditMode = false;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView editImageView;
            if ((editImageView = parent.getChildAt(i).findViewById(R.id.img_edit)) != null) {
                setEditIconState(false, editImageView);
            }
        }
    }

    /**
     * 设置编辑图标状态
     */
    private void setEditIconState(boolean show, ImageView editImageView) {
        // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same size in both
        // modes.
        if (show) {
            editImageView.setVisibility(View.VISIBLE);
        } else {
            editImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置编辑文本状态
     */
    private void setEditTextState(TextView tvSubText, TextView tvBtnEdit) {
        // The header shows drag and finish texts while editing, and the home hint and edit texts
        // otherwise.
        if (isEditMode) {
            tvSubText.setText(R.string.base_tip_drag);
            tvBtnEdit.setText(R.string.base_finish);
        } else {
            tvSubText.setText(R.string.base_tip_go_home);
            tvBtnEdit.setText(R.string.base_edit);
        }
    }

    /**
     * 处理拖动事件
     */
    private boolean handleTouchForDrag(boolean canDrag, ForumChannelContentViewHolder myItemViewHolder, View v, MotionEvent event) {
        // Nothing happens for rows that were not draggable at bind time. A move starts a drag once
        // more than SPACE_TIME ms have passed since the press; for example, a down at 1000 and a
        // move at 1150 give 150 > 100, so the drag starts, while a move at 1050 does not.
        if (canDrag) {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_UP:
                    startTime = 0;
                    break;
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    startTime = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    long moveTime = System.currentTimeMillis() - startTime;
                    if (moveTime > SPACE_TIME) {
                        // 处理拖动事件
                        mItemTouchHelper.startDrag(myItemViewHolder);
                    }
                    break;
                default:
                    break;
            }
        }
        // Always returns false, so the touch is not consumed and click and long-click handling
        // still receive the event.
        return false;
    }

    /**
     * Returns the live backing list, in its current dragged order.
     */
    public List<UserTabModel.UserTabList> getChannelItems() {
        return mMyChannelItems;
    }

    /**
     * 我的频道 --- 标题标题内容项
     */
    public static class ForumChannelTitleHeadViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvSubText;
        private final TextView tvBtnEdit;

        public ForumChannelTitleHeadViewHolder(View itemView) {
            super(itemView);
            tvSubText = itemView.findViewById(R.id.tv_channel_sub_title);
            tvBtnEdit = itemView.findViewById(R.id.tv_channel_edit);
        }

    }

    /**
     * 频道Item
     */
    public static class ForumChannelContentViewHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        /**
         * Both drag callbacks are empty, so selecting or dropping a row changes nothing in its
         * look.
         */
        private final TextView tvChannelContent;
        private final ImageView ivChannelEdit;

        public ForumChannelContentViewHolder(View itemView) {
            super(itemView);
            tvChannelContent = itemView.findViewById(R.id.tv_channel_content);
            ivChannelEdit = itemView.findViewById(R.id.iv_channel_edit);
        }

        @Override
        public void onItemSelected() {}

        @Override
        public void onItemFinished() {}
    }
}
