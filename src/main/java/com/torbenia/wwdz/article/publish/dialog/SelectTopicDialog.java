/*
 * Shows topics in a bottom dialog, fetched 20 at a time from b2bTopicList and filtered by the
 * search box text sent as titleBlurry with supportFuzzy set to 0. initView wires the adapter, the
 * search box and load-more, then requests page 1. Typing, clearing and the keyboard search action
 * all restart at page 1, while load-more increments pageIndex. Paging stops when the adapter holds
 * at least the server's total. Both a row click and the adapter's topic callback mark the row
 * current and report its model to OnSelectTopicResultInterface, and the dialog stays open.
 */
package com.torbenia.wwdz.article.publish.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.article.databinding.ArticleDialogSelectTopicBinding;
import com.torbenia.wwdz.article.publish.adapter.SelectTopicAdapter;
import com.torbenia.wwdz.article.publish.model.SelectTopicModel;
import com.torbenia.wwdz.article.publish.sevice.IPublishService;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class SelectTopicDialog extends WwdzBaseBottomDialog<ArticleDialogSelectTopicBinding> implements TextView.OnEditorActionListener, OnLoadMoreListener {

    /**
     * 1-based page number; reset to 1 for every new query and incremented only by onLoadMore.
     */
    private int pageIndex = 1;
    private SelectTopicAdapter selectTopicAdapter;
    private OnSelectTopicResultInterface onSelectTopicResultInterface;
    /**
     * Passed to the adapter once in initView, so setTopicId must come before initView to take
     * effect.
     */
    private String topicId;

    @Override
    public int getDialogHeight() {
        // The height is 66% of ScreenUtils.getScreenHeight(). For example, 2000 gives 1320.
        return (int) (ScreenUtils.getScreenHeight() * 0.66);
    }

    @Override
    public void initView() {
        selectTopicAdapter = new SelectTopicAdapter(getContext());
        binding.rvTopicList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvTopicList.setAdapter(selectTopicAdapter);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.etSearchTopic.setOnEditorActionListener(this);
        // Clearing reloads immediately from page 1. No first-response guard applies
        // here.
        binding.etSearchTopic.setOnClearEditInterface(() -> {
            pageIndex = 1;
            getTopic();
        });
        binding.etSearchTopic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Restarts at page 1 so loadFinish clears stale rows before adding the new
                // results.
                pageIndex = 1;
                getTopic();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.viewRefresh.setOnLoadMoreListener(this);
        // Hands the preset topic id to the adapter before the first load.
        selectTopicAdapter.setTopicId(topicId);
        selectTopicAdapter.setOnItemClickListener(this::onItemClick);
        selectTopicAdapter.setOnTopicInterface(this::onTopicChosen);
        getTopic();
    }

    private void getTopic() {
        String titleBlurry = binding.etSearchTopic.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("titleBlurry", titleBlurry);
        map.put("pageSize", 20);
        map.put("pageIndex", pageIndex);
        map.put("supportFuzzy", 0);
        WwdzServiceManager.getInstance().create(IPublishService.class)
                .b2bTopicList(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<SelectTopicModel>>>(null) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<SelectTopicModel>> response) {
                        NetErrorUtil.toastErrorMessage(response);
                        // Any failed request shows the server error toast and closes the dialog.
                        close();
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<BaseListData<SelectTopicModel>> response) {
                        // Called before the empty check: page 1 clears rows and resets the no-more
                        // flag, later pages just end the load-more spinner.
                        loadFinish();
                        if (response.getData() == null || response.getData().getDataList() == null || response.getData().getDataList().size() <= 0) {
                            // An empty first page shows the empty view, and an empty later page
                            // only stops paging.
                            if (pageIndex == 1) {
                                loadEmpty();
                            } else {
                                finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        selectTopicAdapter.addData(response.getData().getDataList());
                        // End is detected by count, not by a flag. For example, with a total of
                        // 45, pages of 20, 20 and 5 bring the item count to 45, and 45 <= 45 stops
                        // further loads.
                        if (response.getData().getTotal() <= selectTopicAdapter.getItemCount()) {
                            finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void onCancelClick(View view) {
        close();
    }

    private void onItemClick(int position) {
        // Marks the row as current in the adapter, then passes that row's model to the listener if
        // one is set.
        selectTopicAdapter.setCurPosition(position);
        if (onSelectTopicResultInterface != null) {
            onSelectTopicResultInterface.onTopicResult(selectTopicAdapter.getItem(position));
        }
    }

    private void loadEmpty() {
        if (selectTopicAdapter != null) {
            selectTopicAdapter.cleanData();
            // The empty view is built from the host activity and placed 90 dp down, centred
            // horizontally.
            RVEmptyView emptyView = new RVEmptyView(getActivity());
            emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            emptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
            selectTopicAdapter.setEmptyView(emptyView);
        }
    }

    private void loadFinish() {
        if (pageIndex == 1) {
            selectTopicAdapter.cleanData();
            binding.viewRefresh.resetNoMoreData();
        } else {
            binding.viewRefresh.finishLoadMore();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the keyboard search action while the field is clickable, returning true to
        // consume it; anything else returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.etSearchTopic.isClickable()) {
            pageIndex = 1;
            getTopic();
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request so getTopic sends the next page and loadFinish treats it
        // as a load-more.
        pageIndex++;
        getTopic();
    }

    private void finishLoadMoreWithNoMoreData() {
        binding.viewRefresh.finishLoadMoreWithNoMoreData();
    }

    public void setOnSelectTopicResultInterface(OnSelectTopicResultInterface onSelectTopicResultInterface) {
        this.onSelectTopicResultInterface = onSelectTopicResultInterface;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Does the same as onItemClick for a position the adapter reports through its topic interface.
     */
    private void onTopicChosen(int lastPosition) {
        selectTopicAdapter.setCurPosition(lastPosition);
        if (onSelectTopicResultInterface != null) {
            onSelectTopicResultInterface.onTopicResult(selectTopicAdapter.getItem(lastPosition));
        }
    }

    public interface OnSelectTopicResultInterface {
        void onTopicResult(SelectTopicModel topicModel);
    }
}
