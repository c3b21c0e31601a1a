/*
 * Shows a vertical list of hot topics through HotTopicAdapter, plus a more link that opens a
 * stored URL. initView wires the RecyclerView and the more button once. setHotTopicData then swaps
 * the list contents and records the link that onMoreClick later opens.
 */
package com.torbenia.wwdz.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.search.adapter.HotTopicAdapter;
import com.torbenia.wwdz.search.databinding.SearchViewHotTopicBinding;
import com.torbenia.wwdz.search.model.SearchHotTopicModel;

/**
 * @describe 热门话题
 */
public class HotTopicView extends ConstraintLayout {

    private SearchViewHotTopicBinding binding;
    private HotTopicAdapter hotTopicAdapter;// 热门话题列表
    private String moreTopicUrl;// 更多话题跳转链接


    public HotTopicView(Context context) {
        this(context, null);
    }

    public HotTopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotTopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化 view
     */
    private void initView() {
        // The adapter and layout manager are set here, before any data arrives, so setHotTopicData
        // only has to refill the adapter.
        binding = SearchViewHotTopicBinding.inflate(LayoutInflater.from(getContext()), this, true);
        hotTopicAdapter = new HotTopicAdapter(getContext());
        binding.rvHotTopicList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvHotTopicList.setAdapter(hotTopicAdapter);
        binding.tvHotTopicMore.setOnClickListener(this::onMoreClick);
    }

    /**
     * 设置数据
     * @param hotTopic items
     */
    public void setHotTopicData(SearchHotTopicModel hotTopic) {
        // hotTopic must not be null, since it is dereferenced at once; a missing link is stored as
        // "".
        moreTopicUrl = hotTopic.getMoreTopicUrl();
        // The adapter is cleared before adding, so each call replaces the list; a null or empty
        // topic list leaves it empty.
        hotTopicAdapter.cleanData();
        if (hotTopic.getHotTopics() != null && hotTopic.getHotTopics().size() > 0) {
            hotTopicAdapter.addData(hotTopic.getHotTopics());
        }
    }

    /**
     * 更多话题
     * @param view      view
     */
    private void onMoreClick(View view) {
        // Opens the URL from the last setHotTopicData call; before that call the field is still
        // null.
        JumpUrlSpliceUtil.toJumpUrl(moreTopicUrl); // 跳转链接
    }

    /**
     * 增加热门话题埋点
     * @param view      view
     */
    private void addTrack(View view) {
        TrackViewData data = new TrackViewData();
        data.setButtonName("热门话题");// 按钮名称
        TrackUtil.get().report().uploadElementShow(view, data);
    }
}
