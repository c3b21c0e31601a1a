/*
 * Pairs a view contract with a presenter that fills an auction detail screen from three network
 * requests and one resource lookup. Each result goes back to the view through its callbacks.
 * Before any request, the presenter needs its binding, context, user id and item id from the
 * setters. getAuctionDetailList and getAuctionRecord both read the shared pageIndex. The list
 * request also stores the frontEndPageIndex cursor the server returns, and sends it with the next
 * page. The refresh layout's paging state is driven from here: page 1 clears the no-more-data
 * mark, and later pages either finish loading or mark the end.
 */
package com.torbenia.wwdz.product.contact;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.ResourceModel;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.product.databinding.ProductActivityAuctionDetailBinding;
import com.torbenia.wwdz.product.model.AuctionDetailBottomModel;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.service.IAuctionService;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.product.view.AuctionDetailHeadView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionDetailContact {

    /**
     * Callbacks driven by the presenter; onAuctionListEmpty is used only for an empty or failed
     * first page, while an empty later page ends paging on the refresh layout instead.
     */
    public interface IView extends IBaseView {
        void onAuctionListData(BaseListData<AuctionDetailBottomModel> data);

        void onAuctionListEmpty();

        void onAuctionDetail(RecommendModel data);

        /**
         * success is true only when the resource lookup returned a non-null model; in every other
         * case bottomResModel is null.
         */
        void onBottomRes(boolean success, ResourceModel bottomResModel);

    }

    public static class Present extends BasePresent<IView> {
        private ProductActivityAuctionDetailBinding binding;
        private Context context;
        private String userId;
        private String itemId;
        /**
         * One-based page number shared by the bottom list and the auction record requests; nothing
         * here increments it, so the caller advances it through setPageIndex.
         */
        private int pageIndex = 1;
        /**
         * Cursor taken from the previous bottom-list response and sent back unchanged; it is left
         * out of the request while null or empty, so the first request carries none.
         */
        private String frontEndPageIndex;
        /**
         * Optional; auction record results are dropped while it is null.
         */
        private AuctionDetailHeadView auctionDetailHeadView;

        public Present() {
        }

        public void setAuctionDetailHeadView(AuctionDetailHeadView auctionDetailHeadView) {
            this.auctionDetailHeadView = auctionDetailHeadView;
        }

        public void setFrontEndPageIndex(String last) {
            frontEndPageIndex = last;
        }

        public void setParam(String uId, String aId) {
            userId = uId;
            itemId = aId;
        }

        public void setBinding(ProductActivityAuctionDetailBinding binding) {
            this.binding = binding;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        /**
         * Requests page pageIndex of the bottom list, 20 items per page, for the current item and
         * owner, with scene 0.
         */
        public void getAuctionDetailList() {
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            params.put("currentItemId", itemId);
            params.put("ownerUserId", userId);
            params.put("scene", 0);
            if (!TextUtils.isEmpty(frontEndPageIndex)) {
                params.put("frontEndPageIndex", frontEndPageIndex);
            }
            WwdzServiceManager.getInstance().create(IAuctionService.class).auctionDetailBottom(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionDetailBottomModel>>>(context) {
                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<AuctionDetailBottomModel>> result) {
                            // Settles the refresh layout before the view check, so the load-more
                            // indicator stops even when the view has detached.
                            loadMore();
                            if (null != getV()) {
                                if (WwdzCommonUtils.isNotEmpty(result.getData())) {
                                    // The cursor is saved whenever data is present, even if its
                                    // list is empty, so the next call sends it.
                                    setFrontEndPageIndex(result.getData().getFrontEndPageIndex());
                                }
                                // Example: page 1 with zero items calls onAuctionListEmpty, while
                                // page 3 with zero items marks no more data instead.
                                if (WwdzCommonUtils.isNotEmpty(result.getData()) && WwdzCommonUtils.isNotEmpty(result.getData().getDataList()) && result.getData().getDataList().size() > 0) {
                                    getV().onAuctionListData(result.getData());
                                } else {
                                    if (pageIndex == 1) {
                                        getV().onAuctionListEmpty();
                                    } else {
                                        finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<AuctionDetailBottomModel>> data) {
                            // A failure is handled like an empty page; unlike onSuccess, loadMore
                            // is not called on this path.
                            if (null != getV()) {
                                if (pageIndex == 1) {
                                    // 第一页为空
                                    getV().onAuctionListEmpty();
                                } else {
                                    // 非第一页为空
                                    finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    });
        }

        /**
         * 结束时 没有数据了 NOMoreDate
         */
        public void finishLoadMoreWithNoMoreData() {
            // Needs setBinding to have been called; after this the refresh layout stops offering
            // further load-more.
            binding.viewDetailRefres.finishLoadMoreWithNoMoreData();
        }

        /**
         * 加载更多
         */
        private void loadMore() {
            // On the first page a previous end-of-data mark is cleared so paging can resume after
            // a refresh; later pages just stop the load-more indicator.
            if (pageIndex == 1) {
                binding.viewDetailRefres.resetNoMoreData();
            } else {
                binding.viewDetailRefres.finishLoadMore();
            }
        }

        /**
         * Loads bid records for the item into the head view, sending firstPageSize 10 alongside
         * pageSize 20 and the shared pageIndex.
         */
        public void getAuctionRecord() {
            Map<String, Object> params = new HashMap<>();
            params.put("itemId", itemId);
            params.put("firstPageSize", 10);
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);

            WwdzServiceManager.getInstance().create(ITabRecommendService.class).queryAuctionRecord(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecordModel>>>(context) {
                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecordModel>> result) {
                            if (null != getV()) {
                                getV().hideLoading();
                            }
                            // A missing or empty list and a failed request both reach the head
                            // view as (null, 0).
                            if (null != result.getData() && null != result.getData().getDataList() && result.getData().getDataList().size() > 0) {
                                List<AuctionRecordModel> recordList = result.getData().getDataList();
                                if (null != auctionDetailHeadView) {
                                    // The total comes from the response, not from
                                    // recordList.size(), so it can exceed the 10 or 20 rows
                                    // returned.
                                    auctionDetailHeadView.setAuctionRecord(recordList, result.getData().getTotal());
                                }

                            } else {
                                if (null != auctionDetailHeadView) {
                                    auctionDetailHeadView.setAuctionRecord(null, 0);
                                }
                            }

                        }

                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<AuctionRecordModel>> data) {
                            if (null != getV()) {
                                getV().hideLoading();
                            }
                            if (null != auctionDetailHeadView) {
                                auctionDetailHeadView.setAuctionRecord(null, 0);
                            }
                        }
                    });
        }

        public void getAuctionDetail() {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("itemId", itemId);

            WwdzServiceManager.getInstance().create(IAuctionService.class).getAuctionDetail(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<RecommendModel>>(context) {
                        @Override
                        public void onSuccess(WwdzNetResponse<RecommendModel> result) {
                            if (null != getV()) {
                                getV().hideLoading();
                                // result.getData() can be null, and the view then receives the
                                // same null it gets on failure.
                                getV().onAuctionDetail(result.getData());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<RecommendModel> data) {
                            if (null != getV()) {
                                getV().hideLoading();
                                // Null tells the view the detail could not be loaded.
                                getV().onAuctionDetail(null);
                            }
                        }
                    });
        }

        /**
         * Fetches the bottom resource slot; a null model and an error are both reported as (false,
         * null).
         */
        public void getResourceBit() {
            ResourceHelper.getBottomData(new ResourceHelper.OnDetailBottomResourceCallBack() {

                @Override
                public void onSuccess(ResourceModel resourceData) {
                    if (null != getV() && resourceData != null) {
                        getV().onBottomRes(true, resourceData);
                    } else if (null != getV()) {
                        getV().onBottomRes(false, null);
                    }
                }

                @Override
                public void onError(Object o) {
                    if (null != getV()) {
                        getV().onBottomRes(false, null);
                    }
                }
            });
        }
    }
}
