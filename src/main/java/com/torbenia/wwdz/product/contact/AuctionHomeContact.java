/*
 * Presenter contract for a paged auction list served by the auction tab endpoint, sorted by
 * selectResult, which defaults to the ranking ordering. getAllApi restarts at page 1. For later
 * pages the caller raises pageIndex through setPageIndex and calls getAuctionData again, passing
 * the previous page's next cursor and the tab id. Every outcome hides loading, shows the content
 * state and reports through onAuctionList with a success flag. Only success settles the refresh
 * layout through loadMore.
 */
package com.torbenia.wwdz.product.contact;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.databinding.ProductFragmentNewAuctionHomeBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.service.IAuctionService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class AuctionHomeContact {

    public interface HomeIView extends IBaseView {
        void onAuctionList(boolean isSuccess, BaseListData<AuctionRecommendModel> data);

        void setRefreshLayout(WwdzRefreshLayout childRefresh);
    }

    public static class HomePresent extends BasePresent<HomeIView> {

        private ProductFragmentNewAuctionHomeBinding binding;
        private OrderByType selectResult = OrderByType.TYPE_NEW_RANKING;
        /**
         * Starts at 0, not 1, so getAuctionData before getAllApi or setPageIndex sends page 0
         * along with the next cursor.
         */
        private int pageIndex;

        public HomePresent() {
        }

        public void setBinding(ProductFragmentNewAuctionHomeBinding binding) {
            this.binding = binding;
        }

        public void setSelectResult(OrderByType selectResult) {
            this.selectResult = selectResult;
        }

        public OrderByType getSelectResult() {
            return selectResult;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        /**
         * currentTab is unused; the call resets to page 1, so the next cursor is not sent, and
         * passes tab through as the detailId.
         */
        public void getAllApi(int currentTab, String tab, String next) {
            pageIndex = 1;
            getAuctionData(tab, next);
        }

        public void getAuctionData(String tab, String next) {
            Map<String, Object> params = new HashMap<>();
            // The cursor goes out only for pages after the first; any value passed on page 1 is
            // ignored.
            if (pageIndex != 1) {
                params.put("next", next);
            }
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            // The sort key comes from selectResult, while the tab argument travels separately as
            // detailId.
            params.put("tab", selectResult.getOrderBy());
            params.put("detailId", tab);

            WwdzServiceManager.getInstance().create(IAuctionService.class).auctionTabAndList(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecommendModel>>>(null) {
                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecommendModel>> baseListDataWwdzNetResponse) {
                            loadMore();
                            if (getV() != null) {
                                getV().hideLoading();
                                getV().showPageState(PageState.content());
                                getV().onAuctionList(true, baseListDataWwdzNetResponse.getData());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<AuctionRecommendModel>> data) {
                            if (getV() != null) {
                                getV().hideLoading();
                                getV().showPageState(PageState.content());
                                // The view gets the failed response's data as is, and it may carry
                                // no list.
                                getV().onAuctionList(false, data.getData());
                            }
                        }

                        @Override
                        public void onBusinessFailure(Throwable throwable) {
                            if (getV() != null) {
                                getV().hideLoading();
                                getV().showPageState(PageState.content());
                                getV().onAuctionList(false, null);
                            }
                        }
                    });
        }

        /**
         * 结束时 没有数据了 NOMoreDate
         */
        public void finishLoadMoreWithNoMoreData() {
            binding.viewChildRefresh.finishLoadMoreWithNoMoreData();
        }

        /**
         * 结束加载更多，第一页时重置没有更多数据的状态
         */
        public void loadMore() {
            // On page 1 a still-running load-more is closed and the no-more-data mark cleared;
            // later pages only stop the load-more indicator.
            if (pageIndex == 1) {
                if (binding.viewChildRefresh.isLoading()) {
                    binding.viewChildRefresh.finishLoadMore();
                }
                binding.viewChildRefresh.resetNoMoreData();
            } else {
                binding.viewChildRefresh.finishLoadMore();
            }
        }
    }

}
