/*
 * Lays out trending search terms as chips and decides, chip by chip, whether a tap opens a link or
 * runs a keyword search. setHotSearchData rebuilds the flow container from a list of
 * HotSearchModel. It styles chips that carry a jumpUrl differently and reports a show event for
 * each chip. Tapped keywords go to the ISearchResultInterface set by the host, while linked chips
 * go to JumpUrlSpliceUtil instead.
 */
package com.torbenia.wwdz.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.databinding.SearchViewHotBinding;
import com.torbenia.wwdz.search.model.HotSearchModel;
import com.torbenia.wwdz.search.service.ISearchResultInterface;

import java.util.List;

/**
 * 搜索首页 - 热门搜索 view
 */
public class HotSearchView extends ConstraintLayout {

    private SearchViewHotBinding binding;
    private ISearchResultInterface iSearchResultInterface;

    public HotSearchView(Context context) {
        this(context, null);
    }

    public HotSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化 view
     */
    private void initView() {
        binding = SearchViewHotBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 设置热门搜索 view
     * @param items items
     */
    public void setHotSearchData(List<HotSearchModel> items) {
        // Clearing first makes each call replace the chips; null or empty input leaves none.
        binding.viewHotSearchFlow.removeAllViews();
        if (items != null && items.size() > 0) {
            for (int index = 0; index < items.size(); index ++) {
                HotSearchModel model = items.get(index);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.search_view_flow_tv_child, null);
                TextView childTv = view.findViewById(R.id.tv_search_child);
                childTv.setText(model.getName());
                // Computed once per chip and captured by the click lambda, so each chip's styling
                // and tap behaviour always agree. For example, an empty jumpUrl gives the grey
                // style and a keyword search.
                boolean isHasUrl = !TextUtils.isEmpty(model.getJumpUrl());
                childTv.setBackgroundResource(isHasUrl ? R.drawable.base_drag_tv_btn_circle_bg : R.drawable.search_flow_child_tv_bg);
                childTv.setTextColor(Color.parseColor(isHasUrl ? "#ffffff" : "#676767"));
                childTv.setOnClickListener(v -> onHotItemClick(isHasUrl, model, v));
                // Each chip is registered for show tracking as it is created, labelled with the
                // hot-search button name.
                addTrack(view);
                binding.viewHotSearchFlow.addView(view);
            }
        }
    }

    /**
     * 热门搜索点击事件
     * @param model     model
     * @param view      view
     */
    private void onHotItemClick(boolean isHasUrl, HotSearchModel model, View view) {
        // Linked chips never reach the search listener, even when one is set.
        if (isHasUrl) {
            JumpUrlSpliceUtil.toJumpUrl(model.getJumpUrl()); // 跳转链接
        } else {
            // With no listener set, a tap on a plain chip does nothing.
            if (iSearchResultInterface != null) { // 热门搜索跳转
                iSearchResultInterface.searchResult(model.getName());
            }
        }
    }

    public void setSearchResultInterface(ISearchResultInterface iSearchResultInterface) {
        this.iSearchResultInterface = iSearchResultInterface;
    }

    /**
     * 增加热搜埋点
     * @param view      view
     */
    private void addTrack(View view) {
        TrackViewData data = new TrackViewData();
        data.setButtonName("热门搜索");// 按钮名称
        TrackUtil.get().report().uploadElementShow(view, data);
    }
}
