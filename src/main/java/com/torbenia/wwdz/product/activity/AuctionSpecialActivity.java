/*
 * Shows an auction special page: a paged list of auction items, a count header, a banner, and
 * bottom and top bars for sharing and for the user's own bids. initData wires up the list and the
 * refresh layout, hands detailId and the binding to the presenter, shows the loading state, and
 * asks for the first item page and the count info. The presenter answers through onAuctionList,
 * onSpecialNumData and onBannerData. pageIndex is the shared paging state: refresh resets it to 1,
 * load-more increments it, and onAuctionList reads it to choose between replacing and appending.
 */
package com.torbenia.wwdz.product.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.adapter.AuctionSpecialHomeAdapter;
import com.torbenia.wwdz.product.contact.AuctionSpecialContact;
import com.torbenia.wwdz.product.databinding.ProductActivityAuctionSpecialBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.model.AuctionSpecialNumModel;
import com.torbenia.wwdz.product.view.newauction.AuctionSpecialBottomView;
import com.torbenia.wwdz.product.view.newauction.AuctionTopBidBtnView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/product/activity/auctionSpecial")
public class AuctionSpecialActivity extends BaseActivity<AuctionSpecialContact.IPresent, ProductActivityAuctionSpecialBinding>
        implements AuctionSpecialContact.IView, OnRefreshListener, OnLoadMoreListener, AuctionSpecialBottomView.OnAuctionSpecialBottomInterface {

    @Autowired
    public String detailId;

    @Autowired
    public String title;

    @Autowired
    public SocialBusinessService socialBusinessService;

    @Autowired
    public AccountService accountService;

    /**
     * Starts at 1. Its value when onAuctionList runs decides whether the list is replaced (1) or
     * extended.
     */
    private int pageIndex = 1;
    private AuctionSpecialHomeAdapter auctionSpecialHomeAdapter;
    private AuctionTopBidBtnView auctionTopBidBtnView;
    /**
     * Null until count info arrives with a jump URL; toBid uses it as is.
     */
    private String auctionJumpUrl;

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/auction/specialHome";
    }

    @Override
    public void initData() {
        auctionSpecialHomeAdapter = new AuctionSpecialHomeAdapter(this);
        binding.viewSpecialData.setAdapter(auctionSpecialHomeAdapter);
        binding.viewSpecialData.setLayoutManager(new LinearLayoutManager(this));

        binding.viewSpecialRefresh.setOnRefreshListener(this);
        binding.viewSpecialRefresh.setOnLoadMoreListener(this);

        binding.viewSpecialData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state changes are forwarded so the adapter can react to scrolling;
                // onScrolled only calls through.
                auctionSpecialHomeAdapter.onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The adapter observes this activity's lifecycle, so it receives lifecycle events without
        // further calls from here.
        getLifecycle().addObserver(auctionSpecialHomeAdapter);
        // 初始化参数
        getP().setDetailId(detailId);
        // The presenter keeps the binding, which is why the no-more-data calls in onAuctionList go
        // through getP().
        getP().setBinding(binding);

        showPageState(PageState.loading());

        // 获取所有数据
        getAllData();
    }

    @Override
    public void initView() {
        // setCountOrJump dereferences this view, so count info has to arrive after initView has
        // run.
        auctionTopBidBtnView = new AuctionTopBidBtnView(this);
        auctionTopBidBtnView.showShare(true);
        auctionTopBidBtnView.getShareView().setOnClickListener(this::onShareClick);
        binding.viewSpecialBottom.setOnAuctionSpecialBottomInterface(this);
        setRightCusLayout(auctionTopBidBtnView);
    }

    /**
     * 获取所有数据
     */
    private void getAllData() {
        getAuction();
        getP().getInfoNumData();
    }

    private void getAuction() {
        // The presenter reads the index set just before the request, so each call fetches whatever
        // page pageIndex holds at that moment.
        getP().setPageIndex(pageIndex);
        getP().getAuctionData();
    }

    /**
     * 分享点击
     */
    private void onShareClick(View view) {
        toShare();
    }

    private void onBidClick(View view) {
        toBid();
    }

    @Override
    public void onSpecialNumData(AuctionSpecialNumModel auctionSpecialNumModel) {
        // When the server returns special info, its title and detailId replace the routed values,
        // and later shares and the title bar use them. Without it, the routed values stay.
        if (auctionSpecialNumModel.getSpecialInfoVO() != null) {
            AuctionSpecialNumModel.SpecialInfoVO specialInfoVO = auctionSpecialNumModel.getSpecialInfoVO();
            title = specialInfoVO.getTitle();
            detailId = specialInfoVO.getDetailId();
        }

        // The title is capped at 110dp, converted to pixels, before it is set.
        setTitleMaxWidth(SizeUtils.dp2px(110.0F));
        setTitleBar(title);

        binding.viewSpecialNum.setData(auctionSpecialNumModel.getSpecialCountVO());
        setCountOrJump(auctionSpecialNumModel.getSpecialCountVO());
    }

    private void setCountOrJump(AuctionSpecialNumModel.SpecialCountVO specialCountVO) {
        if (specialCountVO != null) {
            auctionJumpUrl = specialCountVO.getMyAuctionJumpUrl();
            String myAuctionNum = specialCountVO.getMyAuctionNum();
            // The count is shown only when it parses to more than zero. "3" sets both the bottom
            // bar and the top button to 3, while "0" or an empty string leaves both views
            // unchanged.
            if (!TextUtils.isEmpty(myAuctionNum) && WwdzCommonUtils.stringToInt(myAuctionNum) > 0) {
                binding.viewSpecialBottom.setBidCount(myAuctionNum);
                auctionTopBidBtnView.setCount(WwdzCommonUtils.stringToInt(myAuctionNum));
            }
            // The my-bid listener is attached whenever count info exists, even when the count is
            // zero.
            auctionTopBidBtnView.getMyBidView().setOnClickListener(v -> onBidClick(v));
        }
    }

    @Override
    public void onAuctionList(BaseListData<AuctionRecommendModel> auctionRecommendModelBaseListData) {
        // Page 1 clears the old items and re-enables load-more; later pages only close the
        // load-more spinner.
        if (pageIndex == 1) {
            auctionSpecialHomeAdapter.cleanData();
            binding.viewSpecialRefresh.resetNoMoreData();
        } else {
            binding.viewSpecialRefresh.finishLoadMore();
        }
        if (auctionRecommendModelBaseListData != null) {
            auctionSpecialHomeAdapter.addData(auctionRecommendModelBaseListData.getDataList());
            // Loading stops once the adapter holds at least the reported total. With a total of
            // 25, a page that brings the item count to 25 marks no more data.
            if (auctionRecommendModelBaseListData.getTotal() <= auctionSpecialHomeAdapter.getItemCount()) {
                getP().finishLoadMoreWithNoMoreData();
            }
        } else if (pageIndex != 1) {
            getP().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onBannerData(List<BannerModel> list) {
        binding.viewSpecialBanner.setBannerData(list);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The pull spinner is closed right away instead of waiting for the responses.
        refreshLayout.finishRefresh();
        pageIndex = 1;
        getAllData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index advances before the request, so the following page is the one fetched.
        pageIndex++;
        getAuction();
    }

    @Override
    public void share() {
        toShare();
    }

    /**
     * 分享点击
     */
    private void toShare() {
        // Sharing needs both services and a logged-in account; otherwise nothing happens. detailId
        // may already have been replaced by onSpecialNumData.
        if (accountService != null && accountService.checkLogin()) {
            if (socialBusinessService != null) {
                socialBusinessService.auctionSpecialShare(this, detailId, accountService.getUserId());
            }
        }
    }

    @Override
    public String getPageTitle() {
        // Falls back to a fixed title when neither the route nor the server supplied one.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }
        return "拍卖专场";
    }

    @Override
    public void toBid() {
        // Only logged-in users jump, and the URL comes from the last count response.
        if (accountService != null && accountService.checkLogin()) {
            JumpUrlSpliceUtil.toJumpUrl(auctionJumpUrl);
        }
    }
}
