/*
 * Shows a searchable, paged list of followed shops inside a pull-to-refresh layout and fills it
 * from onFollowData. Search, pull-to-refresh and event code 2001 reset pageIndex to 1, load-more
 * increments it, and refreshUserGiftPanel keeps the current value. Each of these sends the trimmed
 * search text and the page to the presenter. onFollowData reads the shared pageIndex to decide
 * whether to clear the adapter, which indicator to stop and whether to show the empty view. A
 * failed load-more moves the page back by one.
 */
package com.torbenia.wwdz.personal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.SearchUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.contact.FollowContact;
import com.torbenia.wwdz.personal.databinding.PersonalFragmentTabFollowBinding;
import com.torbenia.wwdz.personal.follow.adapter.TabFollowAdapter;
import com.torbenia.wwdz.personal.follow.model.TabFollowModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

@Route(path = "/personal/fragment/follow")
public class FollowFragment extends BaseLazyFragment<FollowContact.Present, PersonalFragmentTabFollowBinding> implements FollowContact.IView, TextView.OnEditorActionListener, OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = "FollowFragment";
    public TabFollowAdapter mTabFollowAdapter;
    /**
     * One-based page number sent with every request. onFollowData reads it when the response
     * arrives, so it acts on whatever value the field holds at that moment.
     */
    public int pageIndex = 1;
    /**
     * Overwritten with the trimmed search box text on every request.
     */
    public String queryString = "";

    @Override
    public void initView() {
        // 适应沉浸式
        UIUtil.setStatusViewOffset(binding.tvTitle);
        binding.csvSearch.setHint("搜索");
        //创建适配器
        mTabFollowAdapter = new TabFollowAdapter(getActivity());
        //recyclerView的线性加载manager
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvList.setAdapter(mTabFollowAdapter);

        binding.csvSearch.setOnEditorActionListener(this);
        binding.wrlRefresh.setOnRefreshListener(this);
        binding.wrlRefresh.setOnLoadMoreListener(this);
        mTabFollowAdapter.setOnItemClickListener((view, position) -> {
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. The search runs only while the search view
        // is clickable and starts again from page 1, so the results replace the list; returning
        // true consumes the key action.
        if (actionId == 3 && binding.csvSearch.isClickable()) {
            pageIndex = 1;
            getUserGiftPanel();
            SearchUtil.hideSoftInput(binding.csvSearch);
            return true;
        }
        return false;
    }

    /**
     * 关注接口返回
     */
    @Override
    public void onFollowData(boolean isSuc, Object object) {
        //隐藏刷新控件
        finishRefresh();
        // By this point finishRefresh has stopped either the refresh or the load-more indicator,
        // depending on pageIndex.
        if (isSuc) {
            if (object != null) {
                // Unchecked cast: a success result of another type would throw ClassCastException
                // here.
                BaseListData<TabFollowModel> baseListData = (BaseListData<TabFollowModel>) object;
                if (mTabFollowAdapter != null) {
                    //如果是第一页首次读取，清空列表
                    if (pageIndex == 1) {
                        mTabFollowAdapter.cleanData();
                    }
                    //如果不为空
                    if (!WwdzCommonUtils.isEmpty(baseListData.getDataList())) {
                        mTabFollowAdapter.addData(baseListData.getDataList());
                        LogUtils.d("getTotal:" + baseListData.getTotal());
                        LogUtils.d("recyclerview:" + mTabFollowAdapter.getItemCount());

                        //如果总条数不大于已加载条数，显示没有更多数据
                        if (baseListData.getTotal() <= mTabFollowAdapter.getItemCount()) {
                            // Worked example: with a total of 12 and 12 rows in the adapter after
                            // this add, load-more is closed; with 10 of 12 rows it stays open for
                            // the next page.
                            finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        //请求页面是首页，
                        if (pageIndex == 1) {
                            // Clears the adapter and shows the empty view instead of an empty
                            // list.
                            loadEmpty();
                        } else {
                            //加载更多完成，显示没有更多数据
                            finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            } else {
                // A successful call with no payload is handled the same way as an empty page.
                if (pageIndex == 1) {
                    loadEmpty();
                } else {
                    finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // On failure only a toast is shown and the list is left unchanged; a failed load-more
            // page is asked for again next time.
            if (pageIndex > 1) {
                pageIndex--;
            }
            if (object != null) {
                // On failure the object is cast to the network response, and its message is
                // toasted only when it is non-empty.
                WwdzNetResponse response = (WwdzNetResponse) object;
                if (!TextUtils.isEmpty(response.getMessage())) {
                    WwdzToastUtils.toastShortMessage(getActivity(), response.getMessage());
                }
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLazyLoad() {
        // The first lazy load shows the loading page state before the request is sent.
        showPageState(PageState.loading());
        getUserGiftPanel();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request; if the request fails, onFollowData undoes
        // the increment.
        pageIndex++;
        getUserGiftPanel();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        if (event.getCode() == 2001) {
            // Posted to the main thread. It reloads the list from page 1, with the current search
            // text.
            AppUtil.get().getMainHandler().post(new Runnable() {
                @Override
                public final void run() {
                    pageIndex = 1;
                    getUserGiftPanel();
                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新则重新刷新第一页
        pageIndex = 1;
        getUserGiftPanel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, ImmersionBar is set to a dark status bar font.
        if (isVisibleToUser) {
            com.gyf.immersionbar.ImmersionBar bar = com.gyf.immersionbar.ImmersionBar.with(this);
            bar.statusBarDarkFont(true);
            bar.init();
        }
    }

    private void finishLoadMoreWithNoMoreData() {
        binding.wrlRefresh.finishLoadMoreWithNoMoreData();
    }

    private void finishRefresh() {
        // Page 1 means a refresh or first load was in progress; any later page means a load-more,
        // so the matching indicator is stopped.
        if (pageIndex == 1) {
            binding.wrlRefresh.finishRefresh();
        } else {
            binding.wrlRefresh.finishLoadMore();
        }
    }

    private String getQueryString() {
        // Trimmed, so text made only of spaces is sent as an empty query.
        return binding.csvSearch.getText().toString().trim();
    }

    private void getUserGiftPanel() {
        queryString = getQueryString();
        // Sends the activity, the search text and the current page to the presenter.
        getP().getUserGiftPanel(getActivity(), queryString, pageIndex);
    }


    /**
     * 跳转推荐子页面
     */
    public static void openRecommendActivity(int selectPageIndex) {
        Bundle bundle = new Bundle();
        // The page index is passed to the routed activity under the key "type".
        bundle.putInt("type", selectPageIndex);
        RouterUtil.get().navigation("/product/activity/recommendChild", bundle);
    }

    private void requestUserGiftPanel() {
        getUserGiftPanel();
    }

    /**
     * Public reload that keeps the current pageIndex, so when it is above 1 it fetches that later
     * page instead of page 1.
     */
    public void refreshUserGiftPanel() {
        requestUserGiftPanel();
    }

    private void loadEmpty() {
        if (this.mTabFollowAdapter != null) {
            this.mTabFollowAdapter.cleanData();
            // The adapter is notified after cleaning so that old rows are removed from the screen
            // before the empty view is attached.
            this.mTabFollowAdapter.notifyDataSetChanged();
            this.mTabFollowAdapter.setEmptyView(new RVEmptyView(getActivity()));
        }
    }
}
