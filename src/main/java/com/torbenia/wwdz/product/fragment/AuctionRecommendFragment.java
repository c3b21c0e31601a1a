/*
 * Shows a two-column staggered grid of recommended auction items and pages through them with the
 * presenter. getData either resets pageIndex or advances it, then asks the presenter for that page
 * with pageType and queryString. The result comes back through getRecommendOrFollowData, which
 * appends items, shows an empty or error state on page 1, and closes load-more once the total is
 * reached. pageIndex and the adapter's item count are the shared state. A refresh sets the index
 * to 1 and clears the adapter, a load-more increments it, and a failed later page steps it back.
 */
package com.torbenia.wwdz.product.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.product.adapter.AuctionRecommendAdapter;
import com.torbenia.wwdz.product.contact.AuctionChildContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentAuctionChildBinding;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.Objects;

@Route(path = "/product/fragment/auctionRecommend")
public class AuctionRecommendFragment
        extends BaseFragment<AuctionChildContact.ChildAuctionRecommendPresent, ProductFragmentAuctionChildBinding>
        implements AuctionChildContact.IChildAuctionView, OnLoadMoreListener {
    private static final String TAG = "AuctionRecommendFragment--->";

    @Autowired
    public int pageType;

    public int pageIndex = 1;
    private AuctionRecommendAdapter recommendAdapter;

    public String queryString;

    @Override
    public void initView() {
        recommendAdapter = new AuctionRecommendAdapter(getActivity());
        binding.rvAuctionChild.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvAuctionChild.setAdapter(recommendAdapter);
        binding.rvAuctionChild.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // The left column gets 14dp outside and 4dp inside, and the right column the
                // reverse. Together these give an 8dp gap between columns, 14dp at each screen
                // edge and 9dp below every item.
                if (spanIndex == 0) {
                    outRect.set(SizeUtils.dp2px(14.0F),0, SizeUtils.dp2px(4.0F), SizeUtils.dp2px(9.0F));
                }
                if (spanIndex == 1) {
                    outRect.set(SizeUtils.dp2px(4.0F),0, SizeUtils.dp2px(14.0F), SizeUtils.dp2px(9.0F));
                }
            }
        });
        binding.wrlAuctionRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        getData(true);
    }

    private void finishLoadMoreWithNoMoreData(){
        binding.wrlAuctionRefresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * With isRefresh true, paging restarts at 1: the adapter is cleared if it exists yet, and the
     * loading state is shown. With false, the page advances, for example from 2 to 3. Either way
     * the request carries the current queryString.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
            if (Objects.nonNull(recommendAdapter)) {
                recommendAdapter.cleanData();
            }
            showPageState(PageState.loading());
        } else {
            pageIndex += 1;
        }

        LogUtils.d(TAG + "\nqueryString:" + queryString + "\npageIndex:" + pageIndex);
        getP().getData(pageType, pageIndex, queryString);
    }

    private void onRetryClick(View view ) {
        showPageState(PageState.loading());
        getData(true);
    }

    private void loadEmpty() {
        showPageState(PageState.customEmptyViewData(new RVEmptyView(Objects.requireNonNull(getActivity()))));
    }

    /**
     * Runs before each result is handled. On page 1 it clears an earlier no-more-data flag so
     * paging can resume after a refresh; on later pages it only stops the load-more spinner.
     */
    private void loadMore() {
        if (pageIndex == 1) {
            binding.wrlAuctionRefresh.resetNoMoreData();
        } else {
            binding.wrlAuctionRefresh.finishLoadMore();
        }
    }

    private void refreshData(){
        getData(true);
    }


    @Override
    public void getFloatView(FloatWindowBundleView floatWindowBundleView) {
        if (floatWindowBundleView != null) {
            floatWindowBundleView.attachRecyclerView(binding.rvAuctionChild);
        }
    }

    @Override
    public void getQueryDataInfo(String queryDataInfo) {
        // A query equal to the current non-empty one is ignored. An empty current value never
        // matches, so the first query is always stored. Example: with current "a", an incoming "a"
        // returns and an incoming "b" stores "b".
        if (!TextUtils.isEmpty(queryString) && queryString.equals(queryDataInfo) ) {
            return;
        }

        queryString = queryDataInfo;
        // Only a fragment visible to the user reloads at once; a hidden one keeps the new query
        // and sends it with its next getData call.
        if (getUserVisibleHint()) {
            showPageState(PageState.loading());
            getData(true);
        }
    }

    @Override
    public void getRecommendOrFollowData(boolean isSuccess, Object data) {
        loadMore();
        if (isSuccess) {
            if (data!= null) {
                BaseListData baseListData = (BaseListData) data;
                if (!WwdzCommonUtils.isEmpty(baseListData.getDataList())) {
                    recommendAdapter.addData(baseListData.getDataList());
                    // The total is compared with the accumulated item count, not this page's size.
                    // With a total of 25, page 1 bringing 20 items keeps paging open; page 2
                    // adding 5 makes the count 25 and closes load-more.
                    if (baseListData.getTotal() <= recommendAdapter.getItemCount()) {
                        finishLoadMoreWithNoMoreData();
                    }
                } else {
                    if ( pageIndex == 1) {
                        loadEmpty();
                    } else {
                        finishLoadMoreWithNoMoreData();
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
            // The error view with its retry action appears only for page 1, and only when a
            // response object is present; that object is cast to WwdzNetResponse to build the
            // message.
            if (data!= null) {
                if (pageIndex == 1) {
                    showPageState(PageState.customEmptyViewData(setExceptionView(NetErrorUtil.getErrorMessage((WwdzNetResponse) data), v -> onRetryClick(v))));
                }
            }
            // A failed later page is requested again on the next load-more.
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Login and logout refresh only the visible fragment. The refresh is posted to the main
        // handler instead of running inside the event callback.
        if (getUserVisibleHint()) {
            switch (event.getCode()) {
                case EventCodes.LOGIN_SUCCESS_CODE:
                case EventCodes.LOGOUT_SUCCESS_CODE:
                    AppUtil.get().getMainHandler().post(this::refreshData);
                    break;
            }
        }
    }

}
