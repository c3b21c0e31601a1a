/*
 * Builds one titled section of the "my" index page: a title, an optional "query all" link, a grid
 * of entries and, for the sell section only, a row of forum child views. setContentData rebuilds
 * the adapter each time and picks the grid style and column count from the section's code. For the
 * sell code it moves release and content resources into the forum row and gives the rest to the
 * grid. Taps on grid entries return through onClick, which opens the entry's jump URL and then
 * reports a click event, so taps only act after data has been set.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewIndexContentBinding;
import com.torbenia.wwdz.personal.my.adapter.MyIndexToolbarAdapter;
import com.torbenia.wwdz.personal.my.model.MineContentChildModel;
import com.torbenia.wwdz.personal.my.model.MineContentCode;
import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的index中间的tool bar
 */
public class MyIndexToolbarView extends ConstraintLayout implements BaseRAdapter.OnItemClickListener {
    /**
     * Stays null until setContentData runs with a non-empty resource list, and is replaced by a
     * new adapter on every such call.
     */
    public MyIndexToolbarAdapter myIndexToolbarAdapter;
    private PersonalMyViewIndexContentBinding binding;
    public MyIndexToolbarView(Context context) {
        this(context, null);
    }

    private void initView() {
        // Attaches to this view and is called from the three-argument constructor that the other
        // constructors chain to, so binding is set before any setter runs.
        binding = PersonalMyViewIndexContentBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
    @Override
    public void onClick(int position) {
        // Guards against taps before data is set, when the adapter is null, and against positions
        // whose item is empty.
        if(myIndexToolbarAdapter != null && WwdzCommonUtils.isNotEmpty(myIndexToolbarAdapter.getItem(position))) {
            MineContentChildModel item = myIndexToolbarAdapter.getItem(position);
            // Jumps first, then reports with the entry's title as the button name and the same
            // jump URL.
            JumpUrlSpliceUtil.toJumpUrl(item.getJumpUrl());
            TrackViewData trackViewData = new TrackViewData();
            trackViewData.setButtonName(item.getTitle());
            trackViewData.setJumpUrl(item.getJumpUrl());
            TrackUtil.get().report().uploadElementClick(this, trackViewData);
        }
    }


    // 设置data
    public void setContentData(MineContentModel dataContentModel) {
        // A null or empty resource list changes nothing, so the previous title, adapter and
        // entries stay on screen.
        if (dataContentModel.getResources() != null && dataContentModel.getResources().size() > 0) {
            List<MineContentChildModel> resources = dataContentModel.getResources();
            binding.tvTitle.setText(dataContentModel.getTitle());
            // The link shows only when the section has a jump URL, and its listener opens that
            // same URL.
            ViewUtil.showHideView(binding.tvQueryAll, !TextUtils.isEmpty(dataContentModel.getJumpUrl()));
            binding.tvQueryAll.setText(dataContentModel.getQueryAll());
            binding.tvQueryAll.setOnClickListener(v -> JumpUrlSpliceUtil.toJumpUrl(dataContentModel.getJumpUrl()));
            // Registers this view as the item listener before the adapter is attached, so the
            // first taps already reach onClick.
            myIndexToolbarAdapter = new MyIndexToolbarAdapter(getContext());
            myIndexToolbarAdapter.setOnItemClickListener(this);
            binding.rvOrderTab.setHasFixedSize(true);
            binding.rvOrderTab.setNestedScrollingEnabled(false);
            // The code is compared without a null check, so a section with a null code throws
            // here.
            String code = dataContentModel.getCode();
            if (code.equals(MineContentCode.CODE_BUY.getCode())) {
                myIndexToolbarAdapter.setStyle(MyIndexToolbarAdapter.STYLE_ICON);
                // Caps the columns at 4: 6 resources give 4 columns, 3 give 3.
                int size = Math.min(resources.size(), 4);
                binding.rvOrderTab.setLayoutManager(new GridLayoutManager(getContext(), size));
                binding.rvOrderTab.setAdapter(myIndexToolbarAdapter);
            } else if (code.equals(MineContentCode.CODE_SELL.getCode())) {
                // 单独拎出跳转到论坛的
                List<MineContentChildModel> goForums = new ArrayList<>();
                List<MineContentChildModel> copyContentList = new ArrayList<>();
                for (MineContentChildModel item : resources) {
                    // Entries whose code is the release or content code go to the forum row; those
                    // with an empty code go to the grid.
                    if(!TextUtils.isEmpty(item.getCode()) && (item.getCode().equals(MineContentCode.CODE_RESOURCE_RELEASE.getCode()) || item.getCode().equals(MineContentCode.CODE_RESOURCE_CONTENT.getCode()))) {
                        goForums.add(item);
                    } else {
                        copyContentList.add(item);
                    }
                }

                // Clears the forum row first, so repeated calls replace the child views instead of
                // stacking them.
                binding.llSellData.removeAllViews();
                if(goForums.size() > 0) {
                    int size = goForums.size();
                    for (int i = 0; i < size; i++) {
                        MyIndexContentForumChildView forumChildView = new MyIndexContentForumChildView(getContext());
                        MineContentChildModel forumChildModel = goForums.get(i);
                        // Both remind values are set from the entry's num before the child view
                        // reads the model.
                        forumChildModel.setLastMessageRemind(forumChildModel.getNum());
                        forumChildModel.setNoMessageRemind(forumChildModel.getNum());
                        // Every child except the last draws a divider: with 3 forums, i = 0 and 1
                        // get a line and i = 2 does not.
                        boolean isShowLine = i != size - 1;
                        forumChildView.setForumChildData(forumChildModel, isShowLine);
                        forumChildView.setBtnName("我的卖家身份："+forumChildModel.getTitle());
                        // Zero width with weight 1 splits the row evenly among the forum children.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.weight = 1;
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        binding.llSellData.addView(forumChildView,layoutParams);
                    }
                    binding.llSellData.setVisibility(VISIBLE);
                    // The separator line below the row shows and hides together with the row.
                    binding.viewMineLine.getRoot().setVisibility(VISIBLE);
                } else {
                    binding.llSellData.setVisibility(GONE);
                    binding.viewMineLine.getRoot().setVisibility(GONE);
                }

                myIndexToolbarAdapter.setStyle(MyIndexToolbarAdapter.STYLE_NUM);
                // GridLayoutManager rejects a span count below 1, so at least one column is kept
                // even when every entry went to the forum row: 0 left gives 1, 3 gives 3 and 5
                // gives 4.
                int size = Math.max(1, Math.min(copyContentList.size(), 4));
                binding.rvOrderTab.setLayoutManager(new GridLayoutManager(getContext(), size));
                binding.rvOrderTab.setAdapter(myIndexToolbarAdapter);
                // From here on the grid receives only the entries not moved to the forum row.
                resources = copyContentList;
            } else {
                myIndexToolbarAdapter.setStyle(MyIndexToolbarAdapter.STYLE_ICON);
                // Any other code uses a fixed 4 columns, whatever the entry count.
                binding.rvOrderTab.setLayoutManager(new GridLayoutManager(getContext(), 4));
                binding.rvOrderTab.setAdapter(myIndexToolbarAdapter);
            }
            if(myIndexToolbarAdapter != null) {
                // The adapter's data is cleared, then refilled with the chosen list.
                myIndexToolbarAdapter.cleanData();
                myIndexToolbarAdapter.addData(resources);
            }
        }
    }

    public MyIndexToolbarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructor the others chain to; the binding exists once it returns.
     */
    public MyIndexToolbarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
