/*
 * Shows the user's followed shops as a searchable, paged list with pull-to-refresh and load-more.
 * Every load goes through getUserGiftPanel, which asks the presenter for page pageIndex with the
 * current query. The answer arrives in onFollowData, which clears the adapter on page 1, appends
 * later pages, and ends load-more once the adapter holds at least the reported total. pageIndex is
 * the shared state. Refresh, search, login and reloadData reset it to 1, load-more raises it, and
 * a failed later page lowers it back.
 */
package com.torbenia.wwdz.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.SearchUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.contact.FollowContact;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentTabFollowBinding;
import com.torbenia.wwdz.personal.follow.adapter.FollowShopAdapter;
import com.torbenia.wwdz.personal.follow.model.FollowShopModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/personal/fragment/follow")
public class FollowShopFragment extends BaseLazyFragment<FollowContact.Present, PersonalFragmentTabFollowBinding>
        implements FollowContact.IView, TextView.OnEditorActionListener, OnRefreshListener, OnLoadMoreListener {
    public static final String TAG = "FollowFragment";

    public FollowShopAdapter mFollowShopAdapter;
    public int pageIndex = 1;
    public String queryString = "";

    /**
     * 关闭加载
     */
    private void finishLoadMoreWithNoMoreData() {
        binding.wrlRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * 关闭刷新
     */
    private void finishRefresh() {
        // pageIndex tells which indicator is running: page 1 came from the first load, a refresh
        // or a search, and any later page from load-more.
        if (pageIndex == 1) {
            binding.wrlRefresh.finishRefresh();
        } else {
            binding.wrlRefresh.finishLoadMore();
        }
    }

    /**
     * 获取搜索文本
     */
    private String getQueryString() {
        return binding.csvSearch.getText().toString().trim();
    }

    /**
     * 获取关注列表
     */
    private void getUserGiftPanel() {
        // Page 1 rereads the search box; later pages reuse the query that started the list.
        if (pageIndex == 1) {
            queryString = getQueryString();
        }
        getP().getUserGiftPanel(getActivity(), queryString, pageIndex);
    }

    /**
     * 重新加载数据
     */
    private void reloadData() {
        pageIndex = 1;
        getUserGiftPanel();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.csvSearch.setHint("搜索");
        mFollowShopAdapter = new FollowShopAdapter(getActivity());
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvList.setAdapter(mFollowShopAdapter);

        binding.csvSearch.setOnEditorActionListener(this);
        binding.wrlRefresh.setOnRefreshListener(this);
        binding.wrlRefresh.setOnLoadMoreListener(this);

        // 每项点击
        mFollowShopAdapter.setOnItemClickListener((position) -> {
            // Any row tap opens the recommend route with an empty bundle; the tapped position is
            // not read.
            Bundle bundle = new Bundle();
            RouterUtil.get().navigation("/product/activity/recommendChild", bundle);
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The search runs only while the search view is clickable. Otherwise false leaves the
            // IME action unconsumed so default handling continues.
            if (binding.csvSearch.isClickable()) {
                pageIndex = 1;
                getUserGiftPanel();
                SearchUtil.hideSoftInput(binding.csvSearch);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLazyLoad() {
        // 显示加载进度条
        showPageState(PageState.loading());

        getUserGiftPanel();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is raised before the request. If the request fails, onFollowData lowers it
        // again, so the next load-more asks for the same page.
        pageIndex++;
        getUserGiftPanel();
    }

    @Override
    public void onReceiveEvent(EventMessage messageEvent) {
        super.onReceiveEvent(messageEvent);
        if (messageEvent.getCode() == EventCodes.LOGIN_SUCCESS_CODE) {
            // Posting to the main handler runs the reload on the main thread, after the current
            // event handling returns.
            AppUtil.get().getMainHandler().post(() -> reloadData());
        }
    }

    @Override
    public void onFollowData(boolean success, Object data) {
        // The running indicator is stopped first, so it stops on success and on failure alike.
        finishRefresh();
        if (success) {
            if (data != null) {
                BaseListData<FollowShopModel> baseListData = (BaseListData<FollowShopModel>) data;
                if (mFollowShopAdapter != null) {
                    if (pageIndex == 1) {
                        mFollowShopAdapter.cleanData();
                    }

                    if (!WwdzCommonUtils.isEmpty(baseListData.getDataList())) {
                        mFollowShopAdapter.addData(baseListData.getDataList());
                        LogUtils.d("getTotal:" + baseListData.getTotal());
                        LogUtils.d("recyclerview:" + mFollowShopAdapter.getItemCount());

                        // Example: with a reported total of 25 and 15 rows shown, a page of 10
                        // brings the count to 25, and since 25 <= 25 load-more is closed.
                        if (baseListData.getTotal() <= mFollowShopAdapter.getItemCount()) {
                            finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // 加载完数据
                        if (pageIndex == 1) {
                            loadEmpty();
                        } else {
                            finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            } else {
                if (pageIndex == 1) {
                    loadEmpty();
                } else {
                    finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Only a failed later page is rolled back; page 1 stays at 1, so a failed refresh
            // retries the first page.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (data != null) {
                WwdzNetResponse responseInfo = (WwdzNetResponse) data;
                if (!TextUtils.isEmpty(responseInfo.getMessage())) {
                    WwdzToastUtils.toastShortMessage(getActivity(), responseInfo.getMessage());
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        getUserGiftPanel();
    }

    /**
     * 加载没有数据
     */
    private void loadEmpty() {
        // Clearing, notifying and then setting the empty view makes the list show the placeholder
        // instead of stale rows.
        if (mFollowShopAdapter != null) {
            mFollowShopAdapter.cleanData();
            mFollowShopAdapter.notifyDataSetChanged();
            mFollowShopAdapter.setEmptyView(new RVEmptyView(getActivity()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the status bar is switched to dark icons.
        if (isVisibleToUser) {
            com.gyf.immersionbar.ImmersionBar mImmersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true);
            mImmersionBar.init();
        }
    }
}
