/*
 * Shows one auction tab as a two-column staggered list of lots, paged by the cursor in next and a
 * page index kept on the presenter. Loading starts lazily with getAllApi, and later loads come
 * from onLoadMore or a sort choice, both going through getAuctionData. List results arrive in
 * onAuctionList, which clears the list on page 1, appends items, advances the cursor, and either
 * ends paging or shows an empty view. The parent fragment calls onRefreshChild and showGui to
 * drive refresh and the marquee header, and the go-top button asks the parent to expand its
 * header.
 */
package com.torbenia.wwdz.product.fragment;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.helper.MarqueeHelper;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.view.AuctionTabSelectView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.adapter.AuctionHomeAdapter;
import com.torbenia.wwdz.product.contact.AuctionHomeContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentNewAuctionHomeBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.youth.banner.Banner;

import com.blankj.utilcode.util.SizeUtils;

@Route(path = "/product/fragment/auctionHomeChild")
public class AuctionHomeFragment extends BaseLazyFragment<AuctionHomeContact.HomePresent, ProductFragmentNewAuctionHomeBinding>
        implements AuctionHomeContact.HomeIView, AuctionTabSelectView.OnTabSelectInterface, OnLoadMoreListener, ListGoTopView.OnListTopInterface {
    @Autowired
    public int position;

    /**
     * Cursor taken from the last non-empty page's getNext() and sent with every request; it starts
     * empty.
     */
    public String next = "";//分页游标
    @Autowired
    public String detailId = "";//拍品id

    @Autowired
    public AccountService accountService;

    /**
     * 保存Adapter
     */
    private AuctionHomeAdapter auctionHomeAdapter;
    /**
     * 当前页面title
     */
    private String pageTitle = "";


    /**
     * 设置RecyclerView滚动位置为顶部
     */
    private void scrollRecyclerToTop() {
        binding.cvpAuctionPage.scrollToPosition(0);
    }

    /**
     * recyclerView 设置空数据
     */
    private void loadEmpty() {
        FragmentActivity context = getActivity();
        // Does nothing before initView has built the adapter or while the fragment has no
        // activity, since the empty view needs an activity context.
        if (null == auctionHomeAdapter || null == context) {
            return;
        }
        // Existing items are cleared so only the empty view shows, pushed 90dp down from the top
        // and centred horizontally.
        auctionHomeAdapter.cleanData();
        RVEmptyView rvEmptyView = new RVEmptyView(context);
        rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
        rvEmptyView.setContentTopPadding(SizeUtils.dp2px(90.0F));
        auctionHomeAdapter.setEmptyView(rvEmptyView);
    }

    /**
     * 滚动List到顶部
     */
    private void scrollTop() {
        // Posted so the scroll runs after pending layout work, such as the cleanData that follows
        // it in onAuctionList.
        binding.cvpAuctionPage.post(() -> scrollRecyclerToTop());
    }

    /**
     * 获取拍卖页数据-滚动页面
     */
    public void getAuctionData(int pageIndex) {
        // The index is stored first because onAuctionList reads it to decide whether to replace or
        // append the results.
        getP().setPageIndex(pageIndex);
        getP().getAuctionData(detailId, next);
    }

    /**
     * Left empty; pull-to-refresh belongs to the parent, which reaches this list through
     * onRefreshChild.
     */
    @Override
    public void setRefreshLayout(WwdzRefreshLayout refreshLayout) {

    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    public void setTabTitle(String title) {
        this.pageTitle = title;
    }

    @Override
    public void initData() {

    }

    @Override
    public void selectResult(OrderByType type) {
        // Changing the sort resets to page 1, so the response replaces the list instead of being
        // appended.
        showLoading();
        getP().setSelectResult(type);
        //获取拍卖页数据-recycle刷新数据
        getP().setPageIndex(1);
        getAuctionData(getP().getPageIndex());
    }

    public void onRefreshChild() {
        // Reloads through getAllApi with the current position, detailId and cursor; called by the
        // parent's onRefresh and after a login here.
        getP().getAllApi(position, detailId, next);
    }

    /**
     * 点击返回顶部
     */
    @Override
    public void goTop() {
        // Only an AuctionHomeParentFragment parent is handled; it expands its app bar, and any
        // other parent leaves the tap with no effect.
        Fragment fragment = getParentFragment();
        if (fragment instanceof AuctionHomeParentFragment) {
            ((AuctionHomeParentFragment) fragment).getTop();
        }
    }

    @Override
    public void initView() {
        // The presenter receives the binding before any listener or request can reach it.
        getP().setBinding(binding);
        binding.viewChildRefresh.setOnLoadMoreListener(this);
        binding.viewTabSelect.setOnSelectInterface(this);
        auctionHomeAdapter = new AuctionHomeAdapter(getContext());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.cvpAuctionPage.setLayoutManager(staggeredGridLayoutManager);
        // GAP_HANDLING_NONE keeps the manager from shifting items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        binding.cvpAuctionPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll states are forwarded to the adapter, and the adapter also observes this
                // fragment's lifecycle.
                auctionHomeAdapter.onScrollStateChanged(newState);
            }
        });
        getLifecycle().addObserver(auctionHomeAdapter);

        binding.cvpAuctionPage.setAdapter(auctionHomeAdapter);

        binding.cvpAuctionPage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                //找出该item位于第几列
                int spanIndex = lp.getSpanIndex();
                // The view type is looked up by the adapter position of the child being measured.
                int itemViewType = auctionHomeAdapter.getItemViewType(parent.getChildAdapterPosition(view));
                //特殊类型的item不设置间距
                if (itemViewType == -1000 || itemViewType == -2000) {
                    return;
                }
                if (itemViewType == -500) {
                    return;
                }
                // Example: the left column gets 14dp left and 4dp right, the right column 4dp left
                // and 14dp right, so the columns sit 8dp apart with 14dp edges and 9dp below each
                // item.
                if (spanIndex == 0) {
                    //第一列左侧间距增大
                    outRect.set(SizeUtils.dp2px(14.0F), 0, SizeUtils.dp2px(4.0F), SizeUtils.dp2px(9.0F));
                }
                if (spanIndex == 1) {
                    outRect.set(SizeUtils.dp2px(4.0F), 0, SizeUtils.dp2px(14.0F), SizeUtils.dp2px(9.0F));
                }
            }
        });

        // The go-top view watches this list's scrolling and calls goTop on this fragment when
        // tapped.
        binding.viewTop.attachRecyclerView(binding.cvpAuctionPage);
        binding.viewTop.setOnListTopInterface(this);

        showPageState(PageState.loading());
    }

    @Override
    public void onLazyLoad() {
        showPageState(PageState.loading());
        //获取所有数据
        getP().getAllApi(position, detailId, next);
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // After a login the whole tab is reloaded.
        if (eventMessage.getCode() == EventCodes.LOGIN_SUCCESS_CODE) {
            onRefreshChild();
        }
    }

    /**
     * 获取拍品页列表数据
     */
    @Override
    public void onAuctionList(boolean isSuccess, BaseListData<AuctionRecommendModel> auctionListModelBaseListData) {
        // A failed later page rolls the index back so the next load-more retries the same page; a
        // failure on page 1 falls through to the normal handling.
        if (!isSuccess && getP().getPageIndex() > 1) {
            getP().setPageIndex(getP().getPageIndex() - 1);
            binding.viewChildRefresh.finishLoadMore(false);
            return;
        }
        //静默滚动到顶部
        if (getP().getPageIndex() == 1) {
            scrollTop();
            auctionHomeAdapter.cleanData();
        }
        if (null != auctionHomeAdapter && null != auctionListModelBaseListData && null != auctionListModelBaseListData.getDataList() && auctionListModelBaseListData.getDataList().size() > 0) {
            auctionHomeAdapter.addData(auctionListModelBaseListData.getDataList());
            next = auctionListModelBaseListData.getNext();
            // Paging ends once the item count reaches the total; for example, total 40 after two
            // pages of 20 gives 40 items and stops further loads.
            if (auctionListModelBaseListData.getTotal() <= auctionHomeAdapter.getItemCount()) {
                getP().finishLoadMoreWithNoMoreData();
            }
            binding.viewTabSelect.setVisibility(View.VISIBLE);
        } else {
            // An empty first page under TYPE_NEW_RANKING hides the sort tabs; in any other case
            // their visibility is left unchanged.
            if (getP().getPageIndex() == 1 && getP().getSelectResult() == OrderByType.TYPE_NEW_RANKING) {
                binding.viewTabSelect.setVisibility(View.GONE);
            }
            // Any empty page ends paging, but the empty view is shown only when page 1 is empty.
            getP().finishLoadMoreWithNoMoreData();
            //加载空页面
            if (getP().getPageIndex() == 1) {
                loadEmpty();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载下一页
        getP().setPageIndex(getP().getPageIndex() + 1);
        getAuctionData(getP().getPageIndex());
    }

    public void showGui(boolean isShow, MarqueeHelper.MarqueeModel model) {
        if (binding != null) {
            // The marquee shows only when isShow is true and the model has a non-empty list; in
            // every other case it is hidden. The binding check covers calls made from the parent
            // before this view exists or after it is gone.
            if (model != null && model.getHorseRaceLampInnerVOList() != null && model.getHorseRaceLampInnerVOList().size() > 0) {
                //拍卖会头部展示
                if (isShow) {
                    binding.marqueeLl.setVisibility(View.VISIBLE);
                } else {
                    binding.marqueeLl.setVisibility(View.GONE);
                }
                binding.marqueeLl.setOrientation(Banner.VERTICAL);
                binding.marqueeLl.setBannerData(MarqueeHelper.MarqueeType.AUCTION, model.getHorseRaceLampInnerVOList());
            } else {
                binding.marqueeLl.setVisibility(View.GONE);
            }
        }
    }
}
