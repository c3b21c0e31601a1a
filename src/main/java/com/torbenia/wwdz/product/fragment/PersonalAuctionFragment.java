/*
 * Shows a user's auction items in a two-column staggered grid, with paging by load-more and a sort
 * picker. Requests go through the presenter, which is given the binding, item id and user id in
 * initView. Results come back through onAuctionListData, or through onAuctionListEmpty when there
 * are none. pageIndex is shared state: it is 1 for a fresh list, load-more raises it, and a new
 * sort choice sets it back to 1. getData uses recommendAdapter, so initView must run before any
 * data request.
 */
package com.torbenia.wwdz.product.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.recyclerview.ItemOffsetsGridUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.adapter.AuctionCountDownAdapter;
import com.torbenia.wwdz.product.contact.PersonalAuctionContact;
import com.torbenia.wwdz.product.databinding.ProductFragmentPersonalAuctionBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.view.PersonalAuctionSelectView;

import com.blankj.utilcode.util.SizeUtils;

@Route(path = "/product/fragment/personalAuction")
public class PersonalAuctionFragment extends BaseFragment<PersonalAuctionContact.Present, ProductFragmentPersonalAuctionBinding>
        implements PersonalAuctionContact.IView, PersonalAuctionSelectView.OnSelectInterface, OnLoadMoreListener {
    /**
     * Filled from the launch arguments and handed to the presenter together with userId in
     * initView.
     */
    @Autowired
    public String itemId;
    @Autowired
    public String userId;
    /**
     * Chooses the empty-state text and decides whether the publish button appears on it.
     */
    @Autowired
    public boolean mySelf;
    private int pageIndex = 1;
    private AuctionCountDownAdapter recommendAdapter;
    //拍品排序状态
    private OrderByType orderByType = OrderByType.TYPE_NEW_RANKING;

    /**
     * Gives the presenter the page number before the request so the request uses it. On page 1 the
     * adapter is cleared first, so a new sort replaces the old rows instead of being appended to
     * them.
     */
    private void getData(OrderByType orderByType) {
        getP().setPageIndex(pageIndex);
        if (pageIndex == 1) recommendAdapter.cleanData();
        getP().getAuctionDetailList(orderByType.getOrderBy());
    }

    private void scrollListToTop() {
        binding.rvPersonalData.scrollToPosition(0);
    }

    @Override
    public void initData() {
        // Starts from page 1 with the same sort as the orderByType default.
        pageIndex = 1;
        getData(OrderByType.TYPE_NEW_RANKING);
    }

    @Override
    public void initView() {
        // The presenter needs the binding and ids before any request is made.
        getP().setBinding(binding);
        getP().setItemId(itemId,userId);
        binding.viewSelect.setOnSelectInterface(this);
        binding.viewPersonalRefresh.setOnLoadMoreListener(this);
        recommendAdapter = new AuctionCountDownAdapter(getActivity());
        binding.rvPersonalData.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rvPersonalData.setAdapter(recommendAdapter);
        binding.rvPersonalData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Item spacing is worked out per cell by the shared staggered-grid helper.
                ItemOffsetsGridUtil.setStaggeredGridLayoutOffsets(outRect, view, parent, state);
            }
        });
    }

    @Override
    public void onAuctionListData(BaseListData<AuctionRecommendModel> auctionRecommendModelBaseListData) {
        // Hides an empty view that an earlier empty result may have shown.
        binding.viewEmpty.setVisibility(View.GONE);
        if (pageIndex == 1) {
            // Posting delays the scroll until after addData below has run. A fresh first page, for
            // example after a sort change, then starts at the top.
            binding.rvPersonalData.post(() -> {
                scrollListToTop();
            });
        }
        recommendAdapter.addData(auctionRecommendModelBaseListData.getDataList());
        // Paging stops once the rows shown cover the total. For example, a total of 20 with 20
        // rows loaded marks no more data.
        if (auctionRecommendModelBaseListData.getTotal() <= recommendAdapter.getItemCount()) {
            getP().finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onAuctionListEmpty() {
        RVEmptyView rvEmptyView = binding.viewEmpty;
        rvEmptyView.setVisibility(View.VISIBLE);
        // Owners see a prompt to publish, with the button shown. Visitors see a closed-shop
        // message with no button.
        rvEmptyView.setText(mySelf ? "暂无拍品" : "TA今天歇业了～");
        rvEmptyView.setContentGravity(Gravity.CENTER_HORIZONTAL);
        rvEmptyView.setContentTopPadding(SizeUtils.dp2px(50.0F));
        rvEmptyView.showBtnClick(mySelf);
        rvEmptyView.setBgColor(Color.parseColor("#F8F8F7"));
        //默认按钮样式
        rvEmptyView.setBtnStyle(R.drawable.base_release_auction_btn_bg, "立即发拍", Color.parseColor("#8D5734"),
                view -> PublishEntranceHelper.beforeTakePicture(H5UrlPaths.H5_PUBLISH_AUCTION));

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page keeps whatever sort was last selected.
        pageIndex++;
        getData(orderByType);
    }


    @Override
    public void selectResult(OrderByType orderByType) {
        // The sort is stored so that later load-more calls request the same order, and the list
        // restarts from page 1.
        this.orderByType = orderByType;
        pageIndex = 1;
        getData(orderByType);
    }
}
