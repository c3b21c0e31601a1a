/*
 * Search landing panel with three sections: history, hot searches and hot topics. The constructor
 * inflates the layout, creates the local history store and calls getAllData. getAllData draws the
 * local history at once, then fires three independent network requests. The history request merges
 * server entries into the local store and redraws from it, so the section is always drawn from the
 * local store. Each section hides itself when it has nothing to show.
 */
package com.torbenia.wwdz.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.search.databinding.SearchViewFrontBinding;
import com.torbenia.wwdz.search.db.SearchHistoryController;
import com.torbenia.wwdz.search.model.HotSearchModel;
import com.torbenia.wwdz.search.model.SearchHotTopicModel;
import com.torbenia.wwdz.search.service.ISearchService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索首页 view：历史搜索（本地 SQLite 保存）、热门搜索、热门话题
 */
public class SearchFrontView extends ConstraintLayout {

    private SearchViewFrontBinding binding;
    /**
     * Local SQLite store of past queries; the history section is drawn only from what this
     * returns.
     */
    private SearchHistoryController searchHistoryController;

    public SearchFrontView(Context context) {
        this(context, null);
    }

    public SearchFrontView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFrontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToParent is true, so the inflated layout is added straight into this
        // ConstraintLayout.
        binding = SearchViewFrontBinding.inflate(LayoutInflater.from(getContext()), this, true);
        searchHistoryController = new SearchHistoryController(getContext());
        binding.viewSearchHistory.getDeleteIv().setOnClickListener(v -> deleteHistory());
        // Loading runs in the constructor, so every new instance starts the three requests.
        getAllData();
    }

    public HotSearchView getHotSearchView() {
        return binding.viewHotHistory;
    }

    public HistorySearchView getSearchHistoryView() {
        return binding.viewSearchHistory;
    }

    /**
     * 拉取历史、热搜和热门话题
     */
    public void getAllData() {
        // Local entries are shown first so the section appears before any network answer arrives.
        showLocalHistory();
        getHistoryList();
        getHotSearch();
        getHotTopic();
    }

    private void showLocalHistory() {
        List<String> history = searchHistoryController.queryAllSearch();
        binding.viewSearchHistory.setHistorySearchData(history);
        // The section is shown only for a non-null, non-empty list; null or zero entries hide it.
        ViewUtil.showHideView(binding.viewSearchHistory, history != null && history.size() > 0);
    }

    private void getHistoryList() {
        WwdzServiceManager.getInstance().create(ISearchService.class)
                .getHistoryList()
                .subscribe(new WwdzObserver<WwdzNetResponse<List<String>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<List<String>> data) {
                        // 服务端历史（旧的在前）写入本地库，最新的排在最前
                        if (data.getData() != null) {
                            for (String name : data.getData()) {
                                searchHistoryController.addSearch(name);
                            }
                        }
                        // Redraws from the store after the merge, so server entries appear
                        // together with the local ones.
                        showLocalHistory();
                    }

                    // On failure the history already drawn from the local store stays as it is.
                    @Override
                    public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<List<String>> errorResponse) {
                    }
                });
    }

    private void getHotSearch() {
        WwdzServiceManager.getInstance().create(ISearchService.class)
                .getHotSearch()
                .subscribe(new WwdzObserver<WwdzNetResponse<List<HotSearchModel>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<List<HotSearchModel>> data) {
                        binding.viewHotHistory.setHotSearchData(data.getData());
                        // The list is handed over even when null; visibility alone decides whether
                        // the section is seen.
                        ViewUtil.showHideView(binding.viewHotHistory, data.getData() != null && data.getData().size() > 0);
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<List<HotSearchModel>> errorResponse) {
                        // A failed request hides the hot-search section.
                        ViewUtil.showHideView(binding.viewHotHistory, false);
                    }
                });
    }

    private void getHotTopic() {
        WwdzServiceManager.getInstance().create(ISearchService.class)
                .hotTopicsForHomeSearch(new HashMap<>())
                .subscribe(new WwdzObserver<WwdzNetResponse<SearchHotTopicModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<SearchHotTopicModel> data) {
                        if (data.getData() != null) {
                            binding.viewHotTopic.setHotTopicData(data.getData());
                        }
                        // A null topic model is never passed to the view, and the section stays
                        // visible only while data exists.
                        ViewUtil.showHideView(binding.viewHotTopic, data.getData() != null);
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<SearchHotTopicModel> errorResponse) {
                        ViewUtil.showHideView(binding.viewHotTopic, false);
                    }
                });
    }

    /**
     * 清空历史：服务端和本地库
     */
    private void deleteHistory() {
        // The local store is cleared and redrawn before the server call, so the section hides at
        // once whatever the server answers.
        searchHistoryController.deleteAllSearch();
        showLocalHistory();
        // Both callbacks are empty. If the server keeps its entries, the next getHistoryList
        // writes them back into the local store.
        WwdzServiceManager.getInstance().create(ISearchService.class)
                .deleteHistory()
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> data) {
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<Boolean> errorResponse) {
                    }
                });
    }
}
