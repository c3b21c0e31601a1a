/*
 * Shows an auction item's detail page: a header view with item and bid data above a two-column
 * list of related items, a bottom bar and a resource banner. initView hands the presenter the ids,
 * context, binding and header, and the presenter runs the requests. Results return through
 * onAuctionDetail, onAuctionListData, onAuctionListEmpty and onBottomRes. Refresh resets paging
 * and reloads everything, and scrolling pages the list. Bid or payment events and header callbacks
 * reload only the detail and bid records. The routed isShare and fromPublish flags are each acted
 * on once, then cleared.
 */
package com.torbenia.wwdz.product.activity;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.ResourceModel;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.adapter.AuctionDetailBottomAdapter;
import com.torbenia.wwdz.product.contact.AuctionDetailContact;
import com.torbenia.wwdz.product.databinding.ProductActivityAuctionDetailBinding;
import com.torbenia.wwdz.product.dialog.ShareNowDialog;
import com.torbenia.wwdz.product.model.AuctionDetailBottomModel;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.view.AuctionDetailHeadView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/product/activity/auctionDetail")
public class AuctionDetailActivity extends BaseActivity<AuctionDetailContact.Present, ProductActivityAuctionDetailBinding>
        implements AuctionDetailContact.IView, OnRefreshListener, OnLoadMoreListener,
        AuctionDetailHeadView.OnAuctionInterface, ShareNowDialog.OnShareInterface
{

    @Autowired
    public String userId;
    /**
     * When "1", the detail callback requests the banner even without a hot value, and the first
     * banner result opens a ShareNowDialog instead of filling the tip bar.
     */
    @Autowired
    public String fromPublish;
    /**
     * When true, the first non-empty detail result starts sharing and clears this flag.
     */
    @Autowired
    public boolean isShare;
    @Autowired
    public String itemId;

    /**
     * share requires a logged-in account through this service before sharing.
     */
    @Autowired
    public AccountService accountService;
    @Autowired
    public SocialBusinessService socialBusinessService;

    private AuctionDetailBottomAdapter detailBottomAdapter;
    private AuctionDetailHeadView auctionDetailHeadView;
    /**
     * Latest detail result, null until the first detail callback; share does nothing while it is
     * empty.
     */
    private RecommendModel curRecommendModel;

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/auction/detail";
    }

    @Override
    public String getPageTitle() {
        return "拍卖详情页";
    }

    @Override
    public void initData() {
        getAllData();
    }

    //加载全部接口
    private void getAllData() {
        getP().getAuctionDetail();//详情
        getP().getAuctionRecord();//出价记录
        getP().getAuctionDetailList();//详情列表
    }

    @Override
    public void initView() {
        //设置标题栏
        showTitle(true);
        setTitleBar("拍品详情页", true);
        setTitleBarOpt(R.drawable.perduct_icon_auction_share, this::onShareClick);
        //加载中状态
        showPageState(PageState.loading());

        // Hands the presenter the routed ids, this activity as context, and the binding it works
        // with.
        getP().setParam(userId, itemId);
        getP().setContext(this);
        getP().setBinding(binding);
        detailBottomAdapter = new AuctionDetailBottomAdapter(this);
        // Registers the adapter as a lifecycle observer, so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(detailBottomAdapter);

        // Two spans per row; the item decoration below relies on span indexes 0 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.rvDetailList.setLayoutManager(layoutManager);
        binding.rvDetailList.setAdapter(detailBottomAdapter);
        //分页加载
        detailBottomAdapter.setOnPreload(this::loadMore);


        binding.rvDetailList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int itemViewType = detailBottomAdapter.getItemViewType(childAdapterPosition);
                // Only view types 0 and 1 get spacing, so the header sits flush. Left cells get
                // 14dp outside and 4dp inside, and right cells the mirror. That gives an 8dp gap
                // between columns, 14dp side margins and 9dp below each cell.
                if (itemViewType == 0 || itemViewType == 1) {
                    GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    //判断是左边还是右边
                    int spanIndex = layoutParams.getSpanIndex();
                    if (spanIndex == 0) {//左边
                        outRect.set(SizeUtils.dp2px(14.0F), 0, SizeUtils.dp2px(4.0F), SizeUtils.dp2px(9.0F));
                    }
                    if (spanIndex == 1) {//右边
                        outRect.set(SizeUtils.dp2px(4.0F), 0, SizeUtils.dp2px(14.0F), SizeUtils.dp2px(9.0F));
                    }
                }
            }
        });

        //设置刷新
        binding.viewDetailRefres.setOnRefreshListener(this);
        //设置加载更多
        binding.viewDetailRefres.setOnLoadMoreListener(this);
        // The head view becomes the adapter's header, so adapter positions include it; it reports
        // update and record requests back through OnAuctionInterface.
        auctionDetailHeadView = new AuctionDetailHeadView(this);
        auctionDetailHeadView.setOnAuctionInterface(this);
        detailBottomAdapter.addHeaderView(auctionDetailHeadView);
        getP().setAuctionDetailHeadView(auctionDetailHeadView);
    }

    //详情回调
    @Override
    public void onAuctionDetail(RecommendModel detailModel) {
        // Stored even when empty, and the page switches to content state in either case.
        curRecommendModel = detailModel;
        //数据加载完成，显示内容
        showPageState(PageState.content());
        //显示详情信息
        if (WwdzCommonUtils.isNotEmpty(detailModel)) {
            detailModel.setListState(false);
            auctionDetailHeadView.setData(detailModel);

            binding.viewDetailBottom.setJumpUrl(detailModel.getIndexUrl(), detailModel.getAuctionUrl(), detailModel.getShopUrl());

            ItemVO itemVO = detailModel.getItemVO();
            // The banner is requested for a page opened from publishing or for an item with a hot
            // value. For example, fromPublish "1" with no hot value still requests it. fromPublish
            // "" with an empty hot value requests nothing.
            if (!TextUtils.isEmpty(fromPublish) && "1".equals(fromPublish)) {
                getP().getResourceBit();//底部通栏
            } else {
                if (itemVO != null && !TextUtils.isEmpty(itemVO.getHotValue())) {
                    getP().getResourceBit();//底部通栏
                }
            }

            // The flag is cleared first, so later detail reloads from refresh, events or updates
            // do not open sharing again.
            if (isShare) {
                isShare = false;
                //分享进页面
                share();
            }
        }
    }


    //详情列表
    @Override
    public void onAuctionListData(BaseListData<AuctionDetailBottomModel> model) {
        BaseListData<AuctionDetailBottomModel> listData = model;
        // Appends, so earlier pages stay; onRefresh is what empties the adapter.
        detailBottomAdapter.addData(listData.getDataList());
        if (listData.isEnd()) {
            getP().finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Shows the head view's empty state 200 ms later, posted through the head view so it runs on
     * the UI thread.
     */
    @Override
    public void onAuctionListEmpty() {
        //展示空视图
        auctionDetailHeadView.postDelayed(() -> {
            showEmptyHead();
        }, 200);
    }

    //底部通栏
    @Override
    public void onBottomRes(boolean isSuccess, ResourceModel resourceModel) {
        // A failed or missing result changes nothing.
        if (isSuccess && resourceModel != null) {
            // Clearing fromPublish makes the dialog appear only once, and any later banner result
            // fills the bottom tip instead. The return leaves the tip unset this time.
            if (!TextUtils.isEmpty(fromPublish) && "1".equals(fromPublish)) {
                fromPublish = "";
                //分享弹框
                ShareNowDialog dialog = new ShareNowDialog();
                dialog.setJumpUrl( resourceModel.getJumpUrl());
                dialog.setShareInterface(this);
                dialog.show(this);
                return;
            }

            binding.bottomTip.setData(resourceModel.getDetail(), resourceModel.getMore(), resourceModel.getJumpUrl());
        }
    }

    //事件过来刷新出价记录和详情
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        int code = eventMessage.getCode();
        // Only the detail and bid records reload; the related-item list and page index stay as
        // they are.
        if(code == EventCodes.AUCTION_BID_SUCCESS || code == EventCodes.PAY_RESULT_SUCCESS_CODE){
            getP().getAuctionDetail();//详情
            getP().getAuctionRecord();
        }
    }

     //=============================分页处理=========================
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh spinner is dismissed at once instead of waiting for the responses.
        refreshLayout.finishRefresh();
        // Paging restarts at page 1 with an empty front-end page marker before the reloads are
        // requested.
        getP().setPageIndex(1);
        getP().setFrontEndPageIndex("");
        getAllData();
        // The adapter is emptied after the requests start; the new first page is then appended by
        // onAuctionListData.
        detailBottomAdapter.cleanData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Shared by the load-more gesture and the adapter's preload hook. It advances the presenter's
     * page before asking for the list, e.g. from page 1 to page 2.
     */
    private void loadMore() {
        getP().setPageIndex(getP().getPageIndex() + 1);
        getP().getAuctionDetailList();
    }



    private void showEmptyHead() {
        auctionDetailHeadView.setEmpty("", false);
    }

    private void onShareClick(View view) {
        share();
    }

    @Override
    public void share() {
        if (WwdzCommonUtils.isNotEmpty(curRecommendModel)) {
            // This local userId is the shop id and hides the routed userId field. A model without
            // an item throws here.
            String userId = WwdzCommonUtils.isNotEmpty(curRecommendModel.getShopVO()) ? curRecommendModel.getShopVO().getShopId() : "";
            String objectId = curRecommendModel.getItemVO().getItemId();
            String shortObjectId = curRecommendModel.getItemVO().getShareItemId();
            // Sharing needs a logged-in account and an available social business service;
            // otherwise nothing happens.
            if (accountService.checkLogin() && socialBusinessService != null) {
                socialBusinessService.shareGoodsMiniProgram(this, userId,
                        objectId, shortObjectId, curRecommendModel.getItemVO().getAgentTraceInfo_(), true);
            }
        }
    }

    /**
     * Header callback. A price-carrying update shows the message and reloads the detail after 2000
     * ms. Otherwise the detail reloads after 500 ms, and the loading message shows only if text
     * was given.
     */
    @Override
    public void updateInfo(boolean shouldCarryPrice, String updateComment) {
        if (shouldCarryPrice) {
            showLoading(updateComment);
            AppUtil.get().getMainHandler().postDelayed(this::reloadDetailAfterUpdate, 2000);
        } else {
            if (!TextUtils.isEmpty(updateComment)) {
                showLoading(updateComment);
            }
            AppUtil.get().getMainHandler().postDelayed(this::reloadDetail, 500);
        }
    }

    @Override
    public void updateRecord() {
        showLoading("正在更新");
        AppUtil.get().getMainHandler().postDelayed(this::reloadRecord, 500);
    }

    private void reloadDetailAfterUpdate() {
        getP().getAuctionDetail();
    }

    private void reloadDetail() {
        getP().getAuctionDetail();
    }

    private void reloadRecord() {
        getP().getAuctionRecord();
    }
}
