/*
 * Shows a list of friends in a bottom panel that covers 66% of the screen height, fetched 20 at a
 * time from b2bFriendList and filtered by the search box text, and lets the user check entries.
 * initView sets up the window, adapter and listeners, then loads page 1. Typing or the keyboard
 * search action resets to page 1, and load-more moves to the next page. Each response marks rows
 * as selected, using either the preset userIds or the adapter's current selection. The selection
 * is delivered through the two callback interfaces, on the confirm button or, in click-callback
 * mode, on the first check.
 */
package com.torbenia.wwdz.article.publish.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.publish.adapter.SelectFriendAdapter;
import com.torbenia.wwdz.article.publish.model.SelectFriendModel;
import com.torbenia.wwdz.article.publish.sevice.IPublishService;
import com.torbenia.wwdz.article.publish.view.DialogSearchView;
import com.torbenia.wwdz.common.dialog.WwdzBaseFlutterDialog;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SelectFriendDialog extends WwdzBaseFlutterDialog implements TextView.OnEditorActionListener, OnLoadMoreListener {

    /**
     * Receives the full list of selected ids from selectResult; set from outside and may be null.
     */
    private OnSelectFriendResultInterface onSelectCircleResultInterface;
    /**
     * Receives a single selected model and is told to close from destroyView; destroyView then
     * drops the reference.
     */
    private OnCommentSelectFriendResultInterface onCommentSelectFriendResultInterface;
    /**
     * When true, checking a row delivers the result and dismisses at once, and initView hides the
     * confirm/count view; read in initView and onFriendChecked.
     */
    private boolean isClickCallBack = false;
    private TextView tvSelectCount;
    private DialogSearchView etSearchFriend;
    private WwdzRefreshLayout viewRefresh;
    /**
     * 1-based page sent to the server; every fresh query resets it to 1, and onLoadMore increments
     * it before fetching.
     */
    private int pageIndex = 1;
    private SelectFriendAdapter selectFriendAdapter;
    /**
     * Read only in initView to configure the adapter, so setMaxCount must come before initView
     * runs.
     */
    private int maxCount = 10;
    /**
     * Preset selection copied in by setUserIds; the first page-1 response consumes and clears it.
     */
    private final List<Integer> userIds = new ArrayList<>();
    /**
     * Stays false until the first response, success or failure, arrives; gates onSearchCleared.
     */
    private boolean firstDialog = false;


    public SelectFriendDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public void initView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.article_dialog_select_friend);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Base_dialogWindowAnim);
        // Removing the system dim leaves the window's own background resource to tint the area
        // behind the panel.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setBackgroundDrawableResource(R.color.base_color_99000000);
        ConstraintLayout clFriend = findViewById(R.id.cl_friend);
        ViewGroup.LayoutParams layoutParams = clFriend.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The panel takes 66% of ScreenUtils.getScreenHeight(). For example, 2000 gives 1320.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.66);
        clFriend.setLayoutParams(layoutParams);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvSelectCount = findViewById(R.id.tv_select_count);
        etSearchFriend = findViewById(R.id.et_search_friend);
        viewRefresh = findViewById(R.id.view_refresh);
        RecyclerView rvFriend = findViewById(R.id.rv_friend_list);
        selectFriendAdapter = new SelectFriendAdapter(getContext());
        selectFriendAdapter.setMaxCount(maxCount);
        selectFriendAdapter.setClickCallBack(isClickCallBack);
        rvFriend.setAdapter(selectFriendAdapter);
        rvFriend.setLayoutManager(new LinearLayoutManager(getContext()));
        // A tap on the panel container itself dismisses the dialog.
        clFriend.setOnClickListener(this::onBackgroundClick);
        tvCancel.setOnClickListener(this::onCancelClick);
        etSearchFriend.setHint("搜索联系人");
        etSearchFriend.setOnClearEditInterface(this::onSearchCleared);
        etSearchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts from page 1, so loadFinish clears the old rows before the new
                // results are added.
                pageIndex = 1;
                getFriend();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearchFriend.setOnEditorActionListener(this);
        viewRefresh.setOnLoadMoreListener(this);
        if (userIds != null && userIds.size() > 0) {
            selectFriendAdapter.setUserId(userIds);
        }
        selectFriendAdapter.setOnCusCheckedChangeListener(this::onFriendChecked);
        tvSelectCount.setOnClickListener(this::onConfirmClick);
        // The confirm/count view is shown only when selections are collected, not in
        // click-callback mode.
        ViewUtil.showHideView(tvSelectCount, !isClickCallBack);
        getFriend();
    }

    private void onBackgroundClick(View view) {
        close();
    }

    private void close() {
        dismiss();
    }

    private void finishLoadMoreWithNoMoreData() {
        viewRefresh.finishLoadMoreWithNoMoreData();
    }

    private void getFriend() {
        // requireNonNull throws if the search field returns null text, so this fails fast instead
        // of sending a null query.
        String queryString = Objects.requireNonNull(etSearchFriend.getText()).toString();
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageIndex", pageIndex);
        map.put("queryString", queryString);
        WwdzServiceManager.getInstance().create(IPublishService.class)
                .b2bFriendList(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<SelectFriendModel>>>(null) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<SelectFriendModel>> response) {
                        // Set on failure too, so a later clear of the search box can trigger a
                        // reload.
                        firstDialog = true;
                        NetErrorUtil.toastErrorMessage(response);
                        // Any request failure shows the error toast and dismisses the whole
                        // dialog.
                        close();
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<BaseListData<SelectFriendModel>> response) {
                        firstDialog = true;
                        // Runs before the empty check so page 1 always wipes old rows and resets
                        // the no-more-data state, and later pages stop the load-more spinner.
                        loadFinish();
                        if (response.getData() == null || response.getData().getDataList() == null || response.getData().getDataList().size() <= 0) {
                            // An empty first page shows the empty view, while an empty later page
                            // only ends paging.
                            if (pageIndex == 1) {
                                loadEmpty();
                            } else {
                                finishLoadMoreWithNoMoreData();
                            }
                            return;
                        }
                        // Preset user ids take precedence over the adapter's current selection
                        List<Integer> selectList;
                        if (userIds != null && userIds.size() > 0) {
                            selectList = userIds;
                        } else {
                            selectList = selectFriendAdapter.getSelectResult();
                        }
                        for (SelectFriendModel item : response.getData().getDataList()) {
                            // Ids are kept as Integers but the model's id is a String, so it is
                            // converted before lookup. Matched rows also go into the adapter's
                            // select map, keyed by the string id.
                            if (selectList.contains(WwdzCommonUtils.stringToInt(item.getUserId()))) {
                                item.setSelect(true);
                                selectFriendAdapter.getSelectMap().put(item.getUserId(), item);
                            } else {
                                item.setSelect(false);
                            }
                        }
                        selectFriendAdapter.addData(response.getData().getDataList());
                        // The counter is refreshed only on page 1. With preset ids, their count is
                        // shown even if some are not on this page, and the list is then cleared so
                        // later queries fall back to the adapter's selection.
                        if (pageIndex == 1) {
                            int count;
                            if (userIds != null && userIds.size() > 0) {
                                count = userIds.size();
                                userIds.clear();
                            } else {
                                count = selectFriendAdapter.getSelectMap().size();
                            }
                            setCount(count);
                        }
                        // The server's end flag stops further load-more requests even when this
                        // page was non-empty.
                        if (response.getData().isEnd()) {
                            finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void onCancelClick(View view) {
        close();
    }

    private void loadEmpty() {
        if (selectFriendAdapter != null) {
            selectFriendAdapter.cleanData();
            RVEmptyView emptyView = new RVEmptyView(getContext());
            emptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            // The empty view is centred horizontally and pushed 90 dp down from the top of the
            // list.
            emptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
            selectFriendAdapter.setEmptyView(emptyView);

        }
    }

    private void loadFinish() {
        if (pageIndex == 1) {
            selectFriendAdapter.cleanData();
            viewRefresh.resetNoMoreData();
        } else {
            viewRefresh.finishLoadMore();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed, and only while the field is clickable;
        // other actions return false so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && etSearchFriend.isClickable()) {
            pageIndex = 1;
            getFriend();
            return true;
        }
        return false;
    }

    private void onSearchCleared() {
        // Skips the request while the first response is still pending. Unlike onTextChanged, this
        // does not reset pageIndex itself.
        if (firstDialog) {
            getFriend();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        getFriend();
    }

    @Override
    public void destroyView() {
        // Notifies the comment callback once and nulls it, so a repeated destroyView cannot call
        // close twice.
        if (onCommentSelectFriendResultInterface != null) {
            onCommentSelectFriendResultInterface.close();
            onCommentSelectFriendResultInterface = null;
        }
    }

    private void onFriendChecked(SelectFriendModel selectFriendModel) {
        // In click-callback mode a single check ends the dialog; otherwise only the counter label
        // changes.
        if (isClickCallBack) {
            selectResult();
            close();
        } else {
            setCount(selectFriendAdapter.getSelectMap().size());
        }
    }

    private void onConfirmClick(View view) {
        selectResult();
        close();
    }

    private void selectResult() {
        if (onSelectCircleResultInterface != null) {
            onSelectCircleResultInterface.onFriendResult(selectFriendAdapter.getSelectResult());
        }
        if (onCommentSelectFriendResultInterface != null) {
            if (selectFriendAdapter != null && selectFriendAdapter.getSelectMap() != null && selectFriendAdapter.getSelectMap().size() > 0) {
                // Only the first entry the map's iteration yields is delivered, then the loop
                // stops, so the comment callback receives at most one friend.
                for (Map.Entry<String, SelectFriendModel> entry : selectFriendAdapter.getSelectMap().entrySet()) {
                    SelectFriendModel selectFriendModel = entry.getValue();
                    onCommentSelectFriendResultInterface.onCommentSelectFriend(selectFriendModel);
                    break;
                }
            }
        }
    }

    private void setCount(int count) {
        String title = "完成";
        // The denominator comes from the adapter's MAX_COUNT, not from maxCount. For example, 3
        // selected with a MAX_COUNT of 10 shows 完成(3/10). With none selected the label stays 完成
        // and the colour uses alpha 0x80, a dimmer version of the same shade.
        if (count > 0) {
            title += "(" + count + "/" + (selectFriendAdapter != null ?
                    selectFriendAdapter.MAX_COUNT : 12) + ")";
            tvSelectCount.setTextColor(Color.parseColor("#CE832E"));
        } else {
            tvSelectCount.setTextColor(Color.parseColor("#80CE832E"));
        }
        tvSelectCount.setText(title);
    }

    public void setOnSelectCircleResultInterface(OnSelectFriendResultInterface onSelectCircleResultInterface) {
        this.onSelectCircleResultInterface = onSelectCircleResultInterface;
    }

    public void setOnCommentSelectFriendResultInterface(OnCommentSelectFriendResultInterface onCommentSelectFriendResultInterface) {
        this.onCommentSelectFriendResultInterface = onCommentSelectFriendResultInterface;
    }

    public void setClickCallBack(boolean clickCallBack) {
        isClickCallBack = clickCallBack;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * A null argument is ignored and leaves the previous ids. Otherwise the ids are copied, so
     * later changes to the caller's list have no effect here.
     */
    public void setUserIds(List<Integer> userIds) {
        if (userIds != null) {
            this.userIds.clear();
            this.userIds.addAll(userIds);
        }
    }

    public interface OnSelectFriendResultInterface {
        void onFriendResult(List<Integer> userIds);
    }

    public interface OnCommentSelectFriendResultInterface {
        void onCommentSelectFriend(SelectFriendModel selectFriendModel);

        void close();
    }
}
