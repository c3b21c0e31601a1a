/*
 * Defines the view and presenter contract for auction search results. Present keeps the query,
 * sort tab and page index, which the caller sets before each getSearchAuction call. It also holds
 * the fragment binding whose refresh layout it closes after every response. Page 1 also requests
 * float-window data and sends no next cursor, while later pages pass the cursor they were given.
 * Results reach the view through getSearchResult, with null on failure, and float data arrives
 * through onFloatData.
 */
package com.torbenia.wwdz.search.contact;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.search.databinding.SearchFragmentResultAuctionBinding;
import com.torbenia.wwdz.search.model.SearchAuctionModel;
import com.torbenia.wwdz.search.service.ISearchService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAuctionResultContact {

    public interface IView extends IBaseView {
        void getSearchResult(BaseListData<SearchAuctionModel> resultModel);
        void onFloatData(boolean isSucceed, List<FloatModel> floatModelList);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * Defaults are the new-ranking tab, page 1 and an empty query; pageIndex is never advanced
         * here, so the caller updates it through setPageIndex.
         */
        private OrderByType selectResult = OrderByType.TYPE_NEW_RANKING;
        private int pageIndex = 1;
        private String searchName = "";

        private SearchFragmentResultAuctionBinding binding;

        /**
         * loadMore and finishLoadMoreWithNoMoreData use this binding, so it must be set before a
         * request completes or either of those is called.
         */
        public void setBinding(SearchFragmentResultAuctionBinding binding) {
            this.binding = binding;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public OrderByType getSelectResult() {
            return selectResult;
        }

        public void setSelectResult(OrderByType selectResult) {
            this.selectResult = selectResult;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        /*获取搜索拍品结果*/
        public void getSearchAuction(String next){
            Map<String, Object> params = new HashMap<>();
            // Only pages after the first carry the next cursor, so a first-page call may pass any
            // value for next.
            if (pageIndex != 1) {
                params.put("next",next);
            } else {
                getFloatWindowData();
            }
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            params.put("tab",selectResult.getOrderBy());
            params.put("queryString",searchName);

            // Success and failure both close the load-more state first, even with the view
            // detached, and then hide loading and show content. Failure hands null to the view so
            // it can tell the two outcomes apart.
            WwdzServiceManager.getInstance().create(ISearchService.class)
                    .getSearchAuction(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<SearchAuctionModel>>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<SearchAuctionModel>> responseModel) {
                            loadMore();
                            if (getV()!=null) {
                                getV().hideLoading();
                                getV().showPageState(PageState.content());
                                getV().getSearchResult(null);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<SearchAuctionModel>> responseModel) {
                            loadMore();
                            if (getV()!=null) {
                                getV().hideLoading();
                                getV().showPageState(PageState.content());
                                getV().getSearchResult(responseModel.getData());
                            }
                        }
                    });
        }

        public void finishLoadMoreWithNoMoreData(){
            binding.viewAuctionRefresh.finishLoadMoreWithNoMoreData();
        }

        /**
         * On page 1 a pending load-more is finished only if one is running, and the no-more-data
         * flag is cleared so a new query can page again. On any later page the load-more is always
         * finished.
         */
        public void loadMore() {
            if (pageIndex == 1) {
                if (binding.viewAuctionRefresh.isLoading()) {
                    binding.viewAuctionRefresh.finishLoadMore();
                }
                binding.viewAuctionRefresh.resetNoMoreData();
            } else {
                binding.viewAuctionRefresh.finishLoadMore();
            }
        }

        public void getFloatWindowData() {
            // Only a non-null success result reaches the view, cast to a list of FloatModel.
            // Errors and null data are dropped, so onFloatData is never called with false from
            // here.
            FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
                @Override
                public void onSuccess(Object data) {
                    if (data != null) {
                        List<FloatModel> floatModelList = (List<FloatModel>) data;
                        if (getV() != null) {
                            getV().onFloatData(true, floatModelList);
                        }
                    }
                }

                @Override
                public void onError(String msg) { }
            });
        }
    }
}
