/*
 * Shows interest labels as square grid cells that the user toggles on and off, numbering each
 * selected cell by the order it was picked. Selection lives in two places that toggleLabelSelect
 * keeps in step: the selected flag on each UserTabList and the ordered mSelectedList. A cell's
 * number is its index in that list plus one. Every toggle reports the list to the listener, logs a
 * click event and rebinds all rows so the numbers are recomputed. The first bind logs a single
 * show event.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.UserTabModel.UserTabList;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class InterestLabelAdapter extends BaseRAdapter<UserTabList> {

    private static final String TAG = "InterestLabelAdapter";
    /**
     * Read once when the adapter is built, from the application context, so cell sizes do not
     * follow later changes in screen width.
     */
    private final int screenWidth = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication());
    /**
     * Selected labels in pick order, with duplicates judged by list equality. getSelectedList
     * hands out this same instance, so changes made through it are seen by the numbering in
     * onConvertView.
     */
    private List<UserTabList> mSelectedList = new ArrayList<>();
    private OnLabelSelectListener mListener;
    /**
     * Set after the first bind, so the show event in onConvertView is reported once per adapter
     * instance rather than once per row.
     */
    private boolean isFirstPage = false;

    public List<UserTabList> getSelectedList() {
        return mSelectedList;
    }

    public interface OnLabelSelectListener {
        /**
         * Receives the adapter's own selection list after every toggle, not a snapshot of it.
         */
        void onLabelSelected(List<UserTabList> selectedList);
    }

    public void setLabelSelectListener(OnLabelSelectListener listener) {
        this.mListener = listener;
    }

    public InterestLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int type) {
        return R.layout.article_item_interest_label;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, UserTabList userTabList, int position) {
        View rootView = holder.$(R.id.ll_root);
        ImageView ivIcon = (ImageView) holder.$(R.id.img_interest_icon);
        ImageView ivApplyIcon = (ImageView) holder.$(R.id.iv_get_identify_icon);
        ImageView ivSelect = (ImageView) holder.$(R.id.img_select);
        TextView tvName = (TextView) holder.$(R.id.tv_name);
        TextView tvPosition = (TextView) holder.$(R.id.tv_position);

        if (WwdzCommonUtils.isNotEmpty(userTabList.getDesc())) {
            tvName.setText(userTabList.getDesc());
        }

        // Each cell is square and a third of the screen width after subtracting SizeUtils.dp2px(76.0f). The
        // cast assumes the cell sits in a GridLayoutManager.
        ViewGroup.MarginLayoutParams layoutParams = (GridLayoutManager.LayoutParams) rootView.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = layoutParams.width = getActualWidth(SizeUtils.dp2px(76.0f));
            rootView.setLayoutParams(layoutParams);
        }

        boolean isSelect = userTabList.isSelect();
        setImageStyle(ivSelect, isSelect);
        if (WwdzCommonUtils.isNotEmpty(userTabList.getCustomImage())) {
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.show(ImageLoader.Builder
                    .withString(getContext(), userTabList.getCustomImage())
                    .centerCrop(true)
                    .roundedCorners(SizeUtils.dp2px(2.0f))
                    .build(), ivIcon);
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        if (WwdzCommonUtils.isNotEmpty(userTabList.getIdentifyIconUrl())) {
            ivApplyIcon.setVisibility(View.VISIBLE);
            ImageLoader.show(ImageLoader.Builder
                    .withString(getContext(), userTabList.getIdentifyIconUrl())
                    .centerCrop(true)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .build(), ivApplyIcon);
        } else {
            ivApplyIcon.setVisibility(View.GONE);
        }
        // A label is matched to the list by detail id. Example: picking A, B, C shows 1, 2, 3.
        // Deselecting A rebinds every row, and B and C then show 1 and 2.
        if (mSelectedList != null && mSelectedList.size() > 0) {

            LogUtils.e(TAG + "；本地数组数量：" + mSelectedList.size() + "；当前的detailid：" + userTabList.getDetailId());
            for (int i = 0; i < mSelectedList.size(); i++) {
                if (userTabList.getDetailId().equals(mSelectedList.get(i).getDetailId())) {
                    tvPosition.setText(String.valueOf(i + 1));
                }
            }

        } else {
            tvPosition.setText("");
        }

        // The number is visible only while the label's own flag is set, so a number left over on a
        // recycled, unselected cell stays hidden.
        ViewUtil.showHideView(tvPosition, isSelect);

        rootView.setOnClickListener(v -> toggleLabelSelect(userTabList, v));
        if (!isFirstPage) {
            addTrack(false, "兴趣设置", holder.itemView);
            isFirstPage = true;
        }
    }

    /**
     * Flips the label's flag, then makes mSelectedList agree. A newly selected label is appended
     * at the end, and the contains check stops a second copy. A deselected label is removed
     * wherever it sits, so every label after it moves down one number.
     */
    private void toggleLabelSelect(UserTabList label, View view) {
        label.setSelect(!label.isSelect());

        if (label.isSelect()) {
            if (!mSelectedList.contains(label)) {
                mSelectedList.add(label);

            }
        } else {
            mSelectedList.remove(label);
        }

        if (mListener != null) {
            mListener.onLabelSelected(mSelectedList);
        }
        addTrack(true, "兴趣设置", view);
        // A full rebind is needed because one toggle can change the number of every other selected
        // cell, not just the clicked one.
        notifyDataSetChanged();
    }

    /**
     * Sends a click or a show event for the given view, with only the button name filled in.
     */
    private void addTrack(boolean isClick, String buttonName, View view) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName(buttonName);
        if (isClick) {
            TrackUtil.get().report().uploadElementClick(view, trackViewData);
        } else {
            TrackUtil.get().report().uploadElementShow(view, trackViewData);
        }
    }

    /**
     * Integer division drops the remainder. Example: if dp2px(76) gives 228 on a 1080-pixel
     * screen, each cell is (1080 - 228) / 3 = 284 pixels.
     */
    private int getActualWidth(int marginTotal) {
        return (screenWidth - marginTotal) / 3;
    }

    private void setImageStyle(ImageView ivSelect, boolean isSelect) {
        ivSelect.setImageResource(isSelect ? R.drawable.base_interest_label_select_bg : R.drawable.article_icon_un_selected);
    }

    @Override
    public int onSetItemViewType(UserTabList userTabList, int position) {
        return 0;
    }

}
