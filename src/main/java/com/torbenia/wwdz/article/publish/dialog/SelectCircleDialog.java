/*
 * Bottom dialog listing circles from b2bCircleList in pages of 20, filtered by the search box
 * text, with a follow action per row and a callback for the chosen circle. Typing, clearing or
 * pressing search resets pageIndex to 1 and reloads, while load-more increments it. Each request
 * takes a new sequence number and only the latest one's success is applied, so results for
 * superseded keywords are dropped. setCircleId only reaches the adapter if called before initView,
 * which copies it once.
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

import com.torbenia.wwdz.article.databinding.ArticleDialogSelectCircleBinding;
import com.torbenia.wwdz.article.publish.adapter.SelectCircleAdapter;
import com.torbenia.wwdz.article.publish.model.SelectCircleModel;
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

public class SelectCircleDialog extends WwdzBaseBottomDialog<ArticleDialogSelectCircleBinding> implements TextView.OnEditorActionListener, OnLoadMoreListener {
    private SelectCircleAdapter selectCircleAdapter;
    /**
     * Page sent with the next request; 1 means a fresh list that replaces the adapter contents.
     */
    private int pageIndex = 1;
    /**
     * Incremented per request; a success whose captured number differs from this is ignored.
     */
    private int requestSeq;
    private OnSelectCircleResultInterface onSelectCircleResultInterface;

    private String circleId;

    @Override
    public int getDialogHeight() {
        // Takes 66% of ScreenUtils.getScreenHeight(), truncated; for example, 2000 gives 1320.
        return (int) (ScreenUtils.getScreenHeight() * 0.66);
    }

    @Override
    public void initView() {
        selectCircleAdapter = new SelectCircleAdapter(getContext());
        selectCircleAdapter.setCircleId(circleId);
        binding.rvCircleList.setAdapter(selectCircleAdapter);
        binding.rvCircleList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.viewRefresh.setOnLoadMoreListener(this);
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.etSearchCircle.setHint("搜索圈子");
        binding.etSearchCircle.setOnEditorActionListener(this);
        // Clearing the search box restarts from page 1, like a new keyword.
        binding.etSearchCircle.setOnClearEditInterface(() -> {
            pageIndex = 1;
            getCircle();
        });
        binding.etSearchCircle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A new keyword always starts from the first page
                pageIndex = 1;
                getCircle();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Row callbacks: add follows the circle, while detail and select both report a circle to
        // the listener; select also marks that row as current first.
        selectCircleAdapter.setOnCircleAddInterface(new SelectCircleAdapter.OnCircleAddInterface() {
            @Override
            public void add(int position, SelectCircleModel result) {
                addCircle(position, result);
            }

            @Override
            public void detail(SelectCircleModel circle) {
                if (onSelectCircleResultInterface != null) {
                    onSelectCircleResultInterface.onCircleResult(circle);
                }
            }

            @Override
            public void select(int curPosition) {
                selectCircleAdapter.setCurPosition(curPosition);
                if (onSelectCircleResultInterface != null) {
                    onSelectCircleResultInterface.onCircleResult(selectCircleAdapter.getItem(curPosition));
                }
            }
        });
        getCircle();
    }

    /**
     * Sends a follow request for one circle; only a success whose data has flag set marks the
     * model followed and refreshes that single row. Failures do nothing.
     */
    private void addCircle(int position, SelectCircleModel result) {
        Map<String, Object> map = new HashMap<>();
        map.put("circleId", result.getCircleId());
        WwdzObserver<WwdzNetResponse<SelectCircleModel>> observer = new WwdzObserver<WwdzNetResponse<SelectCircleModel>>(null) {
            @Override
            public void onFailure(WwdzNetErrorType type, WwdzNetResponse<SelectCircleModel> response) {

            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<SelectCircleModel> response) {
                if (response.getData() != null && response.getData().isFlag()) {
                    result.setFollow(true);
                    if (selectCircleAdapter != null) {
                        selectCircleAdapter.notifyItemChanged(position);
                    }
                }
            }
        };
        WwdzServiceManager.getInstance().create(IPublishService.class).b2bCircleFollow(map)
                .subscribe(observer);
    }

    private void onCancelClick(View view) {
        close();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search key and only while the field is clickable; returning true
        // consumes it, otherwise default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.etSearchCircle.isClickable()) {
            pageIndex = 1;
            getCircle();
            return true;
        }
        return false;
    }

    private void getCircle() {
        String keyword = binding.etSearchCircle.getText().toString();
        // Captured per request so the success handler can tell whether a newer request has started
        // since.
        final int seq = ++requestSeq;
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageIndex", pageIndex);
        map.put("titleBlurry", keyword);
        WwdzObserver<WwdzNetResponse<BaseListData<SelectCircleModel>>> observer = new WwdzObserver<WwdzNetResponse<BaseListData<SelectCircleModel>>>(null) {
            // There is no sequence check here: any failed request toasts the error and closes the
            // dialog.
            @Override
            public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<SelectCircleModel>> response) {
                NetErrorUtil.toastErrorMessage(response);
                close();
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<BaseListData<SelectCircleModel>> response) {
                if (seq != requestSeq) {
                    return;
                }
                // Runs before the data check so that page 1 clears old rows and resets the no-more
                // state before new rows are appended.
                loadFinish();
                // An empty or missing list shows the empty view on page 1 and stops load-more on
                // later pages.
                if (response.getData() == null || response.getData().getDataList() == null || response.getData().getDataList().size() <= 0) {
                    if (pageIndex == 1) {
                        loadEmpty();
                    } else {
                        finishLoadMoreWithNoMoreData();
                    }
                } else {
                    selectCircleAdapter.addData(response.getData().getDataList());
                    // Stops paging once getItemCount reaches total; for example, total 45 gives
                    // 20, 40, then 45 rows, and stops after the third page.
                    if (response.getData().getTotal() <= selectCircleAdapter.getItemCount()) {
                        finishLoadMoreWithNoMoreData();
                    }
                }
            }
        };
        WwdzServiceManager.getInstance().create(IPublishService.class).b2bCircleList(map)
                .subscribe(observer);
    }

    /**
     * Clears the rows and installs an empty view centred horizontally with 90 dp top padding;
     * skipped if the adapter is not yet built.
     */
    private void loadEmpty() {
        if (selectCircleAdapter != null) {
            selectCircleAdapter.cleanData();
            RVEmptyView emptyView = new RVEmptyView(getActivity());
            emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            emptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
            selectCircleAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Page 1 clears the list and re-enables load-more after an earlier no-more state; later pages
     * just end the pending load-more.
     */
    private void loadFinish() {
        if (pageIndex == 1) {
            selectCircleAdapter.cleanData();
            binding.viewRefresh.resetNoMoreData();
        } else {
            binding.viewRefresh.finishLoadMore();
        }
    }

    private void finishLoadMoreWithNoMoreData() {
        binding.viewRefresh.finishLoadMoreWithNoMoreData();
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public interface OnSelectCircleResultInterface {
        void onCircleResult(SelectCircleModel selectCircleModel);
    }

    public void setOnSelectCircleResultInterface(OnSelectCircleResultInterface onSelectCircleResultInterface) {
        this.onSelectCircleResultInterface = onSelectCircleResultInterface;
    }

    /**
     * pageIndex advances before the request; a later search resets it to 1, and that newer request
     * wins through requestSeq.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getCircle();
    }
}
