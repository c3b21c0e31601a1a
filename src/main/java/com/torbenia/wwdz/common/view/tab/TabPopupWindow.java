/*
 * Shows a popup grid of tabs, four per row, that the user can pick from or, in edit mode, reorder
 * by dragging. initView wires a RecyclerView to TabAdapter and to an ItemTouchHelper whose
 * callback hands moves to the adapter. Taps on items, on the background view and on the edit
 * button all come back into this class. The isEditDrag flag is the shared state: it blocks tab
 * selection while editing, show resets it to false, and each press of the edit button flips it,
 * reporting the reordered list when edit mode ends. Every outcome goes to the OnTabPopupInterface
 * listener, and each call to it is null-guarded.
 */
package com.torbenia.wwdz.common.view.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.FixedPopupWindow;
import com.torbenia.wwdz.common.view.recyclerview.itemtouch.helper.OnItemMoveListener;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class TabPopupWindow extends FixedPopupWindow {
    private TabAdapter tabAdapter;
    private OnTabPopupInterface onTabPopupInterface;
    private TextView tvDragView;
    private TextView tvDragHint;
    private View view;

    /**
     * True while the grid is in reorder mode; onTabClick reads it, onDragEditClick toggles it and
     * show resets it.
     */
    private boolean isEditDrag = false;


    public TabPopupWindow(Context context) {
        super(context);
    }

    @Override
    public int bindLayout() {
        return R.layout.base_item_tabpopupwindow;
    }

    @Override
    public void initView() {
        RecyclerView navigationNav = getContentView().findViewById(R.id.tab_popup_window_recyclerview);
        navigationNav.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tabAdapter = new TabAdapter(getContext());
        ChannelDragHelperCallback callback = new ChannelDragHelperCallback();
        // The same ItemTouchHelper is attached to the list and handed to the adapter, which calls
        // startDrag on it from its item touch listener.
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(navigationNav);
        tabAdapter.setItemTouchHelper(touchHelper);
        navigationNav.setAdapter(tabAdapter);
        // Item clicks pass through onTabClick, which drops them in edit mode.
        tabAdapter.setOnItemClickListener(i -> onTabClick(i));
        this.view = getContentView().findViewById(R.id.tab_popup_window_view);
        tvDragView = getContentView().findViewById(R.id.tv_drag);
        tvDragHint = getContentView().findViewById(R.id.tv_drag_hint);
        // A tap here only asks the listener to dismiss; the popup does not dismiss itself.
        view.setOnClickListener(this::onDismissClick);
        tvDragView.setOnClickListener(this::onDragEditClick);
    }

    private void onTabClick(int position) {
        // In edit mode a tap on an item does not select a tab, so touching an item to drag it
        // leaves the current tab unchanged.
        if (!isEditDrag) {
            if (onTabPopupInterface != null) {
                onTabPopupInterface.onTabSelect(position);
            }
        }
    }

    private void onDismissClick(View v) {
        if (onTabPopupInterface != null) {
            onTabPopupInterface.onDismiss();
        }
    }


    /**
     * Brings the button and the adapter in line with the given mode: edit mode shows the done
     * label without an icon, and normal mode shows the sort label with the edit icon. setDrag then
     * rebinds every item, so edit marks appear or vanish.
     */
    private void dragState(boolean dragStatus) {
        tvDragView.setText(dragStatus ? "完成" : "调整排序");
        if (dragStatus) {
            tvDragView.setCompoundDrawables(null, null, null, null);
            tvDragView.setCompoundDrawablePadding(0);
        } else {
            Drawable drawable = AppUtil.get().getApplication().getDrawable(R.drawable.base_icon_popup_window_drag_edit);
            // Bounds come from the drawable's minimum size because setCompoundDrawables, unlike
            // the WithIntrinsicBounds variant, draws with whatever bounds the drawable already
            // has.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDragView.setCompoundDrawables(drawable, null, null, null);
            tvDragView.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
        }
        if (tabAdapter != null) {
            tabAdapter.setDrag(dragStatus);
        }
    }

    private void onDragEditClick(View view) {
        // The order is reported only when leaving edit mode, before the flag flips, so the
        // listener gets the order the user just finished.
        if (isEditDrag) {
            if (onTabPopupInterface != null && tabAdapter != null) {
                onTabPopupInterface.onDragResult(tabAdapter.getDataList());
            }
            LogUtils.e("排序好的数组：" + tabAdapter.getDataList());
        }

        isEditDrag = !isEditDrag;
        dragState(isEditDrag);
        TrackViewData viewData = new TrackViewData();
        viewData.setButtonName("点击调整排序");
        // Every press of the button is reported as a click, whether it enters or leaves edit mode.
        TrackUtil.get().report().uploadElementClick(this.view, viewData);
    }


    public void hide() {
        dismiss();
    }

    /**
     * Each show starts outside edit mode. An edit left open when the popup closed ends without
     * onDragResult, although the adapter keeps the moved order.
     */
    public void show(View anchor) {
        isEditDrag = false;
        showDrop(anchor, view);
        dragState(isEditDrag);
    }

    public void setOnTabPopupInterface(OnTabPopupInterface onTabPopupInterface) {
        this.onTabPopupInterface = onTabPopupInterface;
    }

    /**
     * Clears the highlight on every other selected item and redraws only those, then marks
     * position. position must index a non-null item, because getItem(position) is dereferenced
     * directly.
     */
    public void selectItem(int position) {
        for (int i = 0; i < tabAdapter.getItemCount(); i++) {
            TabData data = tabAdapter.getItem(i);
            if (data != null && data.isSelected() && i != position) {
                data.setSelected(false);
                tabAdapter.notifyItemChanged(i);
            }
        }
        tabAdapter.getItem(position).setSelected(true);
        tabAdapter.notifyItemChanged(position);
    }

    public void setDataList(List<TabData> tabDataList) {
        // The list is copied so that drags, which remove and insert in the adapter's list, do not
        // reorder the caller's list. The TabData objects are shared, so the selection flags set by
        // selectItem also show in the caller's items.
        List<TabData> tabDatas = new ArrayList<>(tabDataList);
        tabAdapter.cleanData();
        tabAdapter.addData(tabDatas);
    }

    public interface OnTabPopupInterface {
        void onTabSelect(int position);

        void onDismiss();

        void onDragResult(List<TabData> tabDatas);
    }

    /**
     * The edit button and its hint are always shown or hidden together.
     */
    public void setIsOpenDrag(boolean isOpenDrag) {
        ViewUtil.showHideView(tvDragView, isOpenDrag);
        ViewUtil.showHideView(tvDragHint, isOpenDrag);
    }


    /**
     * Adapter for the grid that also receives moves from the touch helper. Its drag mode, set
     * through setDrag, decides which items show an edit mark and accept a drag.
     */
    public static class TabAdapter extends BaseRAdapter<TabData> implements OnItemMoveListener {
        private ItemTouchHelper mItemTouchHelper;
        public boolean isDrag = false;
        /**
         * Time of the last ACTION_DOWN on an editable item; all items of this adapter share it.
         */
        private long startTime;
        /**
         * Time in milliseconds that must pass after the down before a move starts a drag.
         */
        private static final long SPACE_TIME = 100;

        public TabAdapter(Context context) {
            super(context);
        }

        @Override
        public int onBindView(int viewType) {
            return R.layout.base_item_tabpopupwindow_item;
        }

        @Override
        public int onSetItemViewType(TabData item, int position) {
            return 0;
        }

        /**
         * Remove then insert: with [A, B, C], moving 0 to 2 removes A to give [B, C], then inserts
         * at 2 to give [B, C, A], which matches notifyItemMoved.
         */
        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            TabData tabData = this.getItem(fromPosition);
            this.getDataList().remove(fromPosition);
            this.getDataList().add(toPosition, tabData);
            this.notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Counts only non-null entries, so a list holding nulls reports fewer rows than its size;
         * an absent list gives 0.
         */
        @Override
        public int getItemCount() {
            if (this.getDataList() == null) {
                return 0;
            }
            int count = 0;
            for (int i = 0; i < getDataList().size(); i++) {
                if (getDataList().get(i) != null) {
                    count++;
                }
            }
            return count;
        }


        public void setDrag(boolean isDrag) {
            this.isDrag = isDrag;
            notifyDataSetChanged();
        }

        public void setItemTouchHelper(ItemTouchHelper mItemTouchHelper) {
            this.mItemTouchHelper = mItemTouchHelper;
        }

        /*  * 获得图片摇动的动画效果 */
        public Animation shakeAnimation(int counts) {
            // Swings the view by up to 1 degree either way about its centre; CycleInterpolator
            // makes counts swings within each 300 ms run, repeated forever.
            Animation translateAnimation = new RotateAnimation(0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            translateAnimation.setInterpolator(new CycleInterpolator(counts));
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setDuration(300);
            return translateAnimation;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onConvertView(WwdzRAdapter.ViewHolder holder, TabData item, int position) {
            TextView textView = holder.$(R.id.tab_popup_window_item_tv);
            ImageView imageView = holder.$(R.id.tab_popup_window_item_iv);
            ImageView ivEdit = holder.$(R.id.iv_popup_window_item_edit);
            // The edit mark, and with it dragging, need both the adapter's drag mode and the
            // item's own drag flag.
            boolean isShowEdit = isDrag && item.isDrag();
            ViewUtil.showHideView(ivEdit, isShowEdit);
            // Items with text show the label; items with empty text show the image from imgUrl
            // instead.
            if (!TextUtils.isEmpty(item.getText())) {
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                String text = item.getText();
                // Texts longer than four characters are cut to three plus an ellipsis: "ABCDE"
                // becomes "ABC...", while a four-character text stays whole.
                if (text.length() > 4) {
                    text = text.substring(0, 3) + "...";
                }
                textView.setText(text);
                textView.setSelected(item.isSelected());
                textView.setTextColor(Color.parseColor(item.isSelected() ? "#CE832E" : "#676767"));
            } else {
                textView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.show(ImageLoader.Builder.withString(getContext(), item.getImgUrl())
                        .noPlaceholderAndError()
                        .build(), imageView);
            }
            // The listener keeps the isShowEdit value from this bind; setDrag rebinds every item,
            // so a mode change replaces it.
            holder.itemView.setOnTouchListener((view, event) -> {
                return handleItemTouch(isShowEdit, holder, view, event);
            });
        }

        /**
         * Starts a drag once a move comes more than SPACE_TIME ms after the down on an editable
         * item; with no touch helper set, nothing starts. It always returns false, so the event
         * still reaches the item's own click handling.
         */
        private boolean handleItemTouch(boolean isShowEdit, WwdzRAdapter.ViewHolder holder, View view, MotionEvent event) {
            if (isShowEdit) {
                switch (MotionEventCompat.getActionMasked(event)) {
                    case MotionEvent.ACTION_DOWN:
                        startTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                            if (mItemTouchHelper != null) {
                                mItemTouchHelper.startDrag(holder);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startTime = 0;
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    }
}
