/*
 * Shows auction search results in a two-column staggered grid, with paging driven by the presenter
 * from getP(). Refresh, load-more, sort-tab selection and setSearchName each set the presenter's
 * page index and then request data with the stored next cursor. The presenter answers through
 * getSearchResult. On page 1 that method clears the list and scrolls to the top. It then appends
 * the items, keeps the new cursor, stops load-more once the total is reached, and shows an empty
 * view when the first page has no items. onFloatData attaches a floating bid panel to the same
 * list.
 */
package com.torbenia.wwdz.search.fragment;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.view.AuctionTabSelectView;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.search.adapter.SearchAuctionAdapter;
import com.torbenia.wwdz.search.contact.SearchAuctionResultContact;
import com.torbenia.wwdz.search.databinding.SearchFragmentResultAuctionBinding;
import com.torbenia.wwdz.search.model.SearchAuctionModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/search/fragment/auction")
public class SearchAuctionResultFragment extends BaseFragment<SearchAuctionResultContact.Present, SearchFragmentResultAuctionBinding> implements SearchAuctionResultContact.IView, OnLoadMoreListener, AuctionTabSelectView.OnTabSelectInterface, OnRefreshListener {

    private SearchAuctionAdapter auctionAdapter;

    /**
     * Cursor token from the latest non-empty response; it is sent with every request and starts
     * empty.
     */
    private String next = "";

    @Override
    public void initData() {
    }

    private void scrollListToTop() {
        binding.viewAuctionDate.scrollToPosition(0);
    }

    private void loadEmpty() {
        FragmentActivity activity = getActivity();
        if (auctionAdapter != null && activity != null) {
            // The list is cleared first so that only the placeholder shows. Nothing happens if the
            // adapter has not been created or the fragment is detached.
            auctionAdapter.cleanData();
            RVEmptyView rvEmptyView = new RVEmptyView(activity);
            rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
            // 90dp is converted to pixels for the current screen density.
            rvEmptyView.setContentTopPadding(SizeUtils.dp2px(90));
            auctionAdapter.setEmptyView(rvEmptyView);
        }
    }

    private void scrollTop(){
        // Posting queues the scroll on the view's UI thread instead of running it immediately.
        binding.viewAuctionDate.post(() -> scrollListToTop());
    }

    @Override
    public void getSearchResult(BaseListData<SearchAuctionModel> searchAuctionData) {
        // Page 1 means a fresh query, so its results replace the list rather than being appended.
        if (getP().getPageIndex() == 1) {
            scrollTop();
            auctionAdapter.cleanData();
        }
        if (auctionAdapter != null && searchAuctionData != null && searchAuctionData.getDataList() != null && searchAuctionData.getDataList().size() > 0) {
            auctionAdapter.addData(searchAuctionData.getDataList());
            next = searchAuctionData.getNext();

            // For example, with a total of 20 and 20 items in the adapter, load-more is switched
            // off.
            if (searchAuctionData.getTotal() <= auctionAdapter.getItemCount()) {
                getP().finishLoadMoreWithNoMoreData();
            }
            // The sort tabs are hidden only when the first page is empty, so an empty later page
            // leaves them visible.
            binding.viewTabSelect.setVisibility(View.VISIBLE);
        } else {
            if (getP().getPageIndex() == 1) {
                binding.viewTabSelect.setVisibility(View.GONE);
            }
            // Any null or empty response ends paging.
            getP().finishLoadMoreWithNoMoreData();
            if (getP().getPageIndex() == 1) {
                loadEmpty();
            }
        }
    }

    @Override
    public void initView() {
        // The presenter receives the binding before any listener can trigger a request.
        getP().setBinding(binding);
        binding.viewAuctionRefresh.setOnLoadMoreListener(this);
        binding.viewAuctionRefresh.setOnRefreshListener(this);
        binding.viewTabSelect.setOnSelectInterface(this);
        auctionAdapter = new SearchAuctionAdapter(getContext());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.viewAuctionDate.setLayoutManager(staggeredGridLayoutManager);
        // GAP_HANDLING_NONE stops the layout from moving items between spans to fill gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        binding.viewAuctionDate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The adapter receives each scroll-state change of the list.
                auctionAdapter.onScrollStateChanged(newState);
            }
        });
        // The adapter observes the fragment lifecycle, so it must be registered once, here.
        getLifecycle().addObserver(auctionAdapter);
        binding.viewAuctionDate.setAdapter(auctionAdapter);

        binding.viewAuctionDate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                int itemViewType = auctionAdapter.getItemViewType(parent.getChildAdapterPosition(itemView));
                // Only ordinary items get spacing; header, footer and empty rows keep zero
                // offsets.
                if (itemViewType != WwdzRAdapter.TYPE_HEADER && itemViewType != WwdzRAdapter.TYPE_FOOTER && itemViewType != WwdzRAdapter.TYPE_EMPTY) {
                    if (spanIndex == 0) {
                        // The left column gets 14dp on its outer edge and 4dp on its inner edge,
                        // and the right column mirrors this. That gives an 8dp gap between columns
                        // and 9dp below each item.
                        outRect.set(SizeUtils.dp2px(14), 0, SizeUtils.dp2px(4), SizeUtils.dp2px(9));
                    }
                    if (spanIndex == 1) {
                        outRect.set(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(14), SizeUtils.dp2px(9));
                    }
                }
            }
        });
        binding.viewTop.attachRecyclerView(binding.viewAuctionDate);
        // The loading state stays until the presenter delivers a result.
        showPageState(PageState.loading());
    }

    @Override
    public void onFloatData(boolean isOfenRange, List<FloatModel> floatModelList) {
        // The panel is shown only when the flag is true and the list has entries.
        if (!isOfenRange || !WwdzCommonUtils.isNotEmpty(floatModelList)) {
            return;
        }
        binding.viewFloat.setFloatData(floatModelList, true, "我的出价");
        binding.viewFloat.attachRecyclerView(binding.viewAuctionDate);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index is raised before the request so the response is appended, not treated as
        // a new first page.
        getP().setPageIndex(getP().getPageIndex() + 1);
        getP().getSearchAuction(next);
    }

    @Override
    public void selectResult(OrderByType resultType) {
        showLoading();
        // A new sort order restarts at page 1, so getSearchResult clears the old items.
        getP().setSelectResult(resultType);
        getP().setPageIndex(1);
        getP().getSearchAuction(next);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is stopped before the new request is made.
        refreshLayout.finishRefresh();
        getP().setPageIndex(1);
        getP().getSearchAuction(next);
    }

    public void setSearchName(String searchName) {
        getP().setPageIndex(1);
        // A new search name resets the sort to TYPE_NEW_RANKING, and the tab view is reset to
        // match. The binding may still be null if the view has not been created yet.
        getP().setSelectResult(OrderByType.TYPE_NEW_RANKING);
        getP().setSearchName(searchName);
        getP().getSearchAuction(next);

        if (binding != null) {
            binding.viewTabSelect.reset();
        }
    }

    @Override
    public String getPageTitle() {
        return "b2b搜索结果页-拍卖";
    }

}
