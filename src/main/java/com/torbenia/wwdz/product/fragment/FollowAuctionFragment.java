/*
 * Shows a lazily loaded two-column grid of followed auctions, with a sort bar, a back-to-top
 * button, a marquee strip and a "for you" recommendation footer. The page index lives in the
 * presenter: onLoadMore and selectResult set it and call getAuctionData, which passes the stored
 * next cursor. The lazy first load, login and refresh instead go through getAllApi with position.
 * Results arrive in onAuctionList, which clears the adapter on page 1, appends rows, saves the new
 * cursor and, once the total is reached, ends paging and attaches the footer. addFooterView
 * attaches the footer only when the recommendation view has data.
 */
package com.torbenia.wwdz.product.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseLazyFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.helper.MarqueeHelper;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.view.AuctionTabSelectView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.foryorrecommend.ForYouRecommendView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.adapter.AuctionHomeAdapter;
import com.torbenia.wwdz.product.contact.AuctionFollowContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentNewAuctionHomeBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

@Route(path = "/product/fragment/auctionFollowChild")
public class FollowAuctionFragment extends
        BaseLazyFragment<AuctionFollowContact.HomePresent, ProductFragmentNewAuctionHomeBinding>
        implements AuctionFollowContact.HomeIView, AuctionTabSelectView.OnTabSelectInterface,
        OnLoadMoreListener, ForYouRecommendView.OnAuctionForYouInterface, ListGoTopView.OnListTopInterface {

    @Autowired
    public int position;
    @Autowired
    public AccountService accountService;

    /**
     * Cursor returned with each page and sent with the next request. It starts empty and is
     * replaced only when a page brings items, so it keeps its value across empty or failed pages.
     */
    public String next = "";// 下一页  商品数据

    private String pageTitle = "";
    private ForYouRecommendView forYouRecommendView;
    private AuctionHomeAdapter auctionHomeAdapter;
    /**
     * Guards the delayed footer retry in addFooterView. At 0 it allows one retry; nothing here
     * sets it back, so after that, calls made without recommendation data just leave the footer
     * off.
     */
    public int count = 0;

    @Override
    public void initData() {
    }

    @Override
    public void setRefreshLayout(WwdzRefreshLayout refreshLayout) {

    }

    @Override
    public void initView() {
        getP().setBinding(binding);
        binding.viewChildRefresh.setOnLoadMoreListener(this);
        binding.viewTabSelect.setGoneZhong();
        binding.viewTabSelect.setOnSelectInterface(this);
        auctionHomeAdapter = new AuctionHomeAdapter(getContext());
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.cvpAuctionPage.setLayoutManager(staggeredGridLayoutManager);
        //防止加载数据跳动
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.cvpAuctionPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Scroll-state changes go to the adapter, which is also added as a lifecycle
                // observer below, so it follows both scrolling and the fragment's lifecycle.
                auctionHomeAdapter.onScrollStateChanged(newState);
            }
        });
        getLifecycle().addObserver(auctionHomeAdapter);
        binding.cvpAuctionPage.setAdapter(auctionHomeAdapter);
        binding.cvpAuctionPage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = layoutParams.getSpanIndex();
                // The view type is looked up by adapter position. Items of the three excluded
                // types get no offsets; all other items get the same gutters as the recommend
                // grid: 14dp outer, 4dp inner and 9dp bottom.
                int viewType = auctionHomeAdapter.getItemViewType(parent.getChildAdapterPosition(view));

                // 头部、底部等整行条目不加间距
                if ((viewType != -1000)
                        && (viewType != -2000)
                        && (viewType != -500)
                ) {
                    if (spanIndex == 0) {
                        outRect.set(SizeUtils.dp2px(14.0F),0, SizeUtils.dp2px(4.0F), SizeUtils.dp2px(9.0F));
                    }
                    if (spanIndex == 1) {
                        outRect.set(SizeUtils.dp2px(4.0F),0, SizeUtils.dp2px(14.0F), SizeUtils.dp2px(9.0F));
                    }
                }
            }
        });
        //返回顶部
        binding.viewTop.attachRecyclerView(binding.cvpAuctionPage);
        binding.viewTop.setOnListTopInterface(this);
        if (getActivity() != null) {
            //底部 你可能还会喜欢
            forYouRecommendView = new ForYouRecommendView(getActivity());
            forYouRecommendView.setOnAuctionForYouInterface(this);
            refreshBottomForYouData();
        }
        showPageState(PageState.loading());
    }

    @Override
    public void onLazyLoad() {
        showPageState(PageState.loading());
        // The first load uses getAllApi with the current next cursor, which is still empty unless
        // an earlier call already filled it.
        getP().getAllApi(position, "", next);
    }

    @Override
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * 设置切换顶部文案
     */
    public void setTabTitle(String title) {
        pageTitle = title;
    }


    @Override
    public void onAuctionList(boolean isSuccess, BaseListData<AuctionRecommendModel> baseListData) {
        // A failed later page steps the page index back, so the next load-more asks for the same
        // page again. For example, a failed page 3 leaves the index at 2, and load-more then
        // requests 3. A failed page 1 falls through and is handled like an empty result when it
        // carries no items.
        if (!isSuccess && getP().getPageIndex() > 1) {
            getP().setPageIndex(getP().getPageIndex() - 1);
            binding.viewChildRefresh.finishLoadMore(false);
            return;
        }
        // Page 1 replaces the list: the scroll to top is posted and the adapter emptied before the
        // new rows are added.
        if (getP().getPageIndex() == 1) {
            scrollTop();
            auctionHomeAdapter.cleanData();
        }
        if (auctionHomeAdapter != null
                && baseListData != null
                && baseListData.getDataList() != null
                && baseListData.getDataList().size() > 0) {
            auctionHomeAdapter.addData(baseListData.getDataList());
            next = baseListData.getNext();
            // Reaching the total closes paging and shows the footer. Otherwise any footer left
            // from an earlier end is removed, as after a re-sort that brings back more pages.
            if (baseListData.getTotal() <= auctionHomeAdapter.getItemCount()) {
                getP().finishLoadMoreWithNoMoreData();
                //添加底部 为你推荐
                addFooterView();
            } else {
                auctionHomeAdapter.removeFooterView(forYouRecommendView);
            }
            binding.viewTabSelect.setVisibility(View.VISIBLE);
        } else {
            // When no items arrive, the sort bar is hidden only on page 1; paging is closed and
            // the footer added in both cases.
            if (getP().getPageIndex() == 1) {
                binding.viewTabSelect.setVisibility(View.GONE);
            }
            getP().finishLoadMoreWithNoMoreData();
            //添加底部 为你推荐
            addFooterView();
        }
    }

    public void getAuctionData(int index) {
        getP().setPageIndex(index);
        getP().getAuctionData("", next);
    }

    @Override
    public void selectResult(OrderByType orderByType) {
        showLoading();
        //设置当前 排序规则
        getP().setSelectResult(orderByType);
        getP().setPageIndex(1);
        getAuctionData(getP().getPageIndex());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index is advanced before the request; onAuctionList steps it back if the
        // request fails.
        getP().setPageIndex(getP().getPageIndex() + 1);
        getAuctionData(getP().getPageIndex());
    }

    /**
     * The footer is first set to the plain hint settings. When the adapter holds no items, it
     * switches to the hint image, the idle-friends text and a 54dp button height.
     */
    private void addFooterView() {
        //添加底部 为你推荐
        if (forYouRecommendView != null) {
            forYouRecommendView.setCustomize(false);
            forYouRecommendView.showHintImage(false);
            forYouRecommendView.setHintBtnText("");
            forYouRecommendView.setBtnHight(SizeUtils.dp2px(10.0F));

            if (auctionHomeAdapter.getDataList() == null || auctionHomeAdapter.getDataList().size() == 0) {
                forYouRecommendView.showHintImage(true);
                forYouRecommendView.setHintBtnText("您的好友最近比较懒...");
                forYouRecommendView.setBtnHight(SizeUtils.dp2px(54.0F));
            }
        }
        //移除底部 为你推荐
        if (forYouRecommendView != null) {
            // The footer is removed before it is re-added, so it is never attached twice.
            auctionHomeAdapter.removeFooterView(forYouRecommendView);
            if (forYouRecommendView.isShowData()) {//有数据 才 显示为你推荐
                auctionHomeAdapter.addFooterView(forYouRecommendView);
            } else {
                // Without recommendation data the footer stays off, and one retry is posted to the
                // main handler after 2000 ms. If data is still missing at that point, nothing
                // retries again.
                if (count == 0) {//只允许 执行一次
                    count++;
                    AppUtil.get().getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addFooterView();
                        }
                    }, 2000);
                }
            }
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only login triggers a reload here, and unlike the recommend fragment, no visibility
        // check is made.
        if (event.getCode() == EventCodes.LOGIN_SUCCESS_CODE) {
            onRefreshChild();
        }
    }

    /**
     * 刷新 自己数据
     */
    public void onRefreshChild() {
        getP().getAllApi(position, "", next);
        refreshBottomForYouData();
    }

    /**
     * 滚动到顶部 并刷新数据
     */
    @Override
    public void onRefreshAuctionHome() {
        scrollTop();
        refreshBottomForYouData();
        getP().getAllApi(position, "", next);
    }

    @Override
    public void goTop() {
        // Back-to-top is passed to the parent when it is an AuctionHomeParentFragment; otherwise
        // the tap does nothing here.
        if (getParentFragment() instanceof AuctionHomeParentFragment) {
            ((AuctionHomeParentFragment)getParentFragment()).getTop();
        }
    }

    private void scrollTop() {
        // Posting to the RecyclerView runs the scroll on a later main-thread pass, after the
        // current onAuctionList call has changed the adapter's contents.
        binding.cvpAuctionPage.post(() -> doScrollToTop());
    }

    private void doScrollToTop() {
        binding.cvpAuctionPage.scrollToPosition(0);
    }

    /**
     * 刷新 为你推荐数据
     */
    public void refreshBottomForYouData() {
        // Recommendations load only for a logged-in user; if accountService was not injected,
        // nothing happens.
        if (accountService != null && accountService.isLogin()) {
            if (forYouRecommendView != null) {
                forYouRecommendView.goSwitch(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume retries the recommendation load while the footer view still has no data.
        if (forYouRecommendView != null && !forYouRecommendView.isShowData()) {
            refreshBottomForYouData();
        }
    }

    public void showGui(boolean isGui, MarqueeHelper.MarqueeModel model) {
        if (binding != null) {
            // The marquee is shown only when isGui is true and the model has at least one entry;
            // otherwise it is hidden. Nothing happens before the binding exists.
            if (model != null && model.getHorseRaceLampInnerVOList() != null && model.getHorseRaceLampInnerVOList().size() > 0) {
                binding.marqueeLl.setVisibility(isGui ? View.VISIBLE : View.GONE);
                binding.marqueeLl.setBannerData(MarqueeHelper.MarqueeType.AUCTION, model.getHorseRaceLampInnerVOList());

            } else {
                binding.marqueeLl.setVisibility(View.GONE);
            }
        }
    }
}
