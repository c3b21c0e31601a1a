/*
 * Bottom-sheet dialog that pages through an item's auction bid records in a RecyclerView. initView
 * reads the ItemVO from the arguments and wires up the adapter, the listeners and the load-more
 * callback, then requests the first page. Later pages come from onLoadMore through the same
 * refreshData method. A refresh stores the recordId of the last record on the first page, and each
 * later page request sends that recordId with the next pageIndex. The bid button calls an optional
 * OnBidPriceInterface set by the caller and then dismisses.
 */
package com.torbenia.wwdz.product.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.product.adapter.BidRecordAdapter;
import com.torbenia.wwdz.product.databinding.ProductRecommendDialogBidRecordBinding;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/product/dialog/AuctionRecordDialog")
public class BidRecordDialog extends WwdzBaseBottomDialog<ProductRecommendDialogBidRecordBinding>
        implements OnLoadMoreListener {

    /**
     * Index of the last requested page. refreshData sets it to 0 on a refresh, increments it for
     * each further page and puts the old value back when a request fails.
     */
    public int pageIndex = 1;

    private String itemId = "";
    /**
     * recordId of the last record on the first page. Only a refresh that returns rows sets it, and
     * load-more requests send it unchanged. It stays null until the first such refresh.
     */
    private String recordId;
    private ItemVO itemVO;
    private OnBidPriceInterface onBidPriceInterface;

    private void onCloseClicked(View view) {
        dismiss();
    }
    /**
     * Arguments key under which initView expects a Serializable ItemVO.
     */
    public static final String ITEM_OBJECT_KEY = "ItemVO";
    private void finishLoadMoreWithNoMoreData() {
        binding.wrlRefresh.finishLoadMoreWithNoMoreData();
    }

    private void onUpdateBidClicked(View view) {
        // 刷新数据
        refreshData(true);
    }

    public BidRecordAdapter mBidRecordAdapter;

    /**
     * Shows the empty state by clearing the adapter and attaching an empty view. It does nothing
     * if initView has not yet created the adapter.
     */
    private void loadEmpty() {
        if (mBidRecordAdapter != null) {
            mBidRecordAdapter.cleanData();
            mBidRecordAdapter.notifyDataSetChanged();
            mBidRecordAdapter.setEmptyView(new RVEmptyView(getActivity()));
        }
    }

    /**
     * Calls the listener, if one is set, before dismissing.
     */
    private void onBidPriceClicked(View view) {
        if (onBidPriceInterface != null) {
            onBidPriceInterface.toBidPrice();
        }
        dismiss();
    }

    private void onViewClick() {
        binding.tvUpdateBid.setOnClickListener(view -> onUpdateBidClicked(view));
        binding.rbvBid.setOnClickListener(view -> onBidPriceClicked(view));
    }

    /**
     * Loads one page. With isRefresh true it reloads from the start and replaces the list; with
     * false it appends the next page. Example: a refresh leaves pageIndex at 0, so two load-mores
     * then request pageIndex 1 and 2, each with the stored recordId.
     */
    private void refreshData(final boolean isRefresh) {
        // Kept so onFailure can roll pageIndex back, which makes a retry ask for the same page.
        final int lastPageIndex = pageIndex;
        if (isRefresh) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("itemId", itemId);
        if (!isRefresh) {
            params.put("recordId", recordId);
        } else {
            // Only a refresh sends firstPageSize; a load-more sends recordId instead.
            params.put("firstPageSize", 20);
        }
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);

        WwdzServiceManager.getInstance()
                .create(ITabRecommendService.class)
                .queryAuctionRecord(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecordModel>>>(getContext()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecordModel>> rsp) {
                        // A refresh scrolls to the top and clears the no-more-data flag, so
                        // load-more works again after an earlier load reached the end.
                        if (isRefresh) {
                            binding.rvList.scrollToPosition(0);
                            binding.wrlRefresh.resetNoMoreData();
                        } else {
                            binding.wrlRefresh.finishLoadMore();
                        }

                        if (rsp.getData() != null){
                            BaseListData<AuctionRecordModel> rspData = rsp.getData();
                            if (!WwdzCommonUtils.isEmpty(rspData.getDataList())) {
                                // 首页数据中最后一条记录的recordId，用于加载下一页
                                if (isRefresh) {
                                    // Only a refresh updates recordId, taking it from the last
                                    // element, and it clears the old rows before the new ones are
                                    // appended.
                                    int endIndex = rspData.getDataList().size() - 1;
                                    recordId = rspData.getDataList().get(endIndex).getRecordId();
                                    mBidRecordAdapter.cleanData();
                                }
                                mBidRecordAdapter.addData(rspData.getDataList());
                                // Ends load-more once the adapter holds at least the server's
                                // total. Example: with total 25, the first page adds 20 rows and
                                // the second adds 5, so loading stops after the second page.
                                if (rspData.getTotal() <= mBidRecordAdapter.getItemCount()) {
                                    finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page shows the empty state; an empty later page
                                // only ends load-more.
                                if (isRefresh) {
                                    loadEmpty();
                                } else {
                                    finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            if (isRefresh) {
                                loadEmpty();
                            } else {
                                finishLoadMoreWithNoMoreData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<AuctionRecordModel>> rsp) {
                        // A failed refresh has no load-more spinner to stop, so only a failed
                        // load-more is finished, with the failure flag.
                        pageIndex = lastPageIndex;
                        if (!isRefresh) {
                            binding.wrlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    public int getDialogHeight() {
        return SizeUtils.dp2px(456.0F);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null){
            itemVO = (ItemVO) bundle.getSerializable(ITEM_OBJECT_KEY);
            if (itemVO != null){
                binding.rbvBid.setTvRedBtnSubText("(加价幅度¥" + itemVO.getMarkupRangeStr() + ")");
                itemId=itemVO.getItemId();
            }
        }

        // The adapter is created before refreshData(true) below because the success callback
        // writes to it directly.
        mBidRecordAdapter = new BidRecordAdapter(getActivity());
        binding.rvList.setAdapter(mBidRecordAdapter);

        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.dtvTitle.setCloseOnClickListener(view -> onCloseClicked(view));

        binding.wrlRefresh.setOnLoadMoreListener(this);

        // 刷新数据
        refreshData(true);

        onViewClick();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 加载下一页
        refreshData(false);
    }

    /**
     * Callback for the bid button, called just before the dialog dismisses.
     */
    public interface OnBidPriceInterface {
        void toBidPrice();
    }

    public void setOnBidPriceInterface(OnBidPriceInterface onBidPriceInterface) {
        this.onBidPriceInterface = onBidPriceInterface;
    }

}
