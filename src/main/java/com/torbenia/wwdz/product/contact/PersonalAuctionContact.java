/*
 * Loads one user's auction list page by page and reports it to a view, while driving the
 * pull-to-refresh widget held in the view binding. The caller sets the binding, the ids and the
 * page index, then calls getAuctionDetailList with a tab. Each response either hands list data to
 * the view or, when nothing came back, tells the view the list is empty on page 1, or marks the
 * refresh widget as having no more data on later pages. The paging cursor from the last non-empty
 * response is kept between calls and sent with every page after the first.
 */
package com.torbenia.wwdz.product.contact;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.databinding.ProductFragmentPersonalAuctionBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.service.IAuctionService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalAuctionContact {
    public interface IView extends IBaseView{
        void onAuctionListEmpty();

        void onAuctionListData(BaseListData<AuctionRecommendModel> auctionRecommendModelBaseListData);
    }

    public static class Present extends BasePresent<IView>{
        private String itemId;
        private int pageIndex;
        private ProductFragmentPersonalAuctionBinding binding;
        /**
         * Paging cursor copied from the last response that had items. It is sent only when
         * pageIndex is not 1.
         */
        private String next = "";
        private String userId;

        /**
         * Called on every successful response, before the view check, so the binding must already
         * be set. Page 1 clears the widget's no-more-data flag so a refresh can page again; later
         * pages just end the load-more animation.
         */
        private void loadMore(){
            if (pageIndex == 1) {
                binding.viewPersonalRefresh.resetNoMoreData();
            } else {
                binding.viewPersonalRefresh.finishLoadMore();
            }
        }

        public void finishLoadMoreWithNoMoreData() {
            binding.viewPersonalRefresh.finishLoadMoreWithNoMoreData();
        }

        public void getAuctionDetailList(int tab) {
            Map<String, Object> map = new HashMap<>();
            // Page 1 starts a fresh listing, so no cursor is sent. For example, pageIndex 3 sends
            // the cursor saved from the page 2 response.
            if (pageIndex != 1) {
                map.put("next", next);
            }
            map.put("pageIndex", pageIndex);
            map.put("pageSize", 20);
            map.put("tab", tab);
            map.put("userId", userId);
            WwdzServiceManager.getInstance()
                    .create(IAuctionService.class)
                    .getUserAuctionlList(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecommendModel>>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<AuctionRecommendModel>> response) {
                            // A failure is not shown as an error page. It is handled exactly like
                            // an empty result.
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                if(pageIndex == 1){
                                    getV().onAuctionListEmpty();
                                }else {
                                    finishLoadMoreWithNoMoreData();
                                }
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecommendModel>> data) {
                            loadMore();
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                // The cursor is stored before the view gets the data, so the
                                // caller's next request, after it raises the page with
                                // setPageIndex, continues from this page.
                                if (WwdzCommonUtils.isNotEmpty(data.getData()) && WwdzCommonUtils.isNotEmpty(data.getData().getDataList()) && data.getData().getDataList().size() > 0) {
                                    next = data.getData().getNext();
                                    getV().onAuctionListData(data.getData());
                                } else {
                                    if(pageIndex == 1){
                                        getV().onAuctionListEmpty();
                                    } else {
                                        finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                        }
                    });
        }

        /**
         * The presenter never changes the page index itself; paging is driven by the caller
         * through setPageIndex.
         */
        public int getPageIndex() {
            return pageIndex;
        }

        public void setBinding(ProductFragmentPersonalAuctionBinding binding) {
            this.binding = binding;
        }

        public void setItemId(String itemId,String userId) {
            this.itemId = itemId;
            this.userId = userId;
        }

        public void setPageIndex(int pageIndex){
            this.pageIndex = pageIndex;
        }
    }
}
