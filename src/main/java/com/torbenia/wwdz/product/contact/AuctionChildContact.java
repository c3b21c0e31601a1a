/*
 * Defines view contracts and presenters that page through auction lists using IAuctionService from
 * WwdzServiceManager. Each load call builds a parameter map with a fixed page size of 20 and
 * subscribes to the chosen request. On either outcome the presenter switches the view to content
 * state, then passes a success flag and a payload. On success the payload is the response's data;
 * on failure it is the whole response.
 */
package com.torbenia.wwdz.product.contact;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.model.CloudItemModel;
import com.torbenia.wwdz.product.service.IAuctionService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class AuctionChildContact {

    public interface IChildAuctionView extends IBaseView {
        /**
         * isSuccess tells how to read data: it is a BaseListData of AuctionRecommendModel when
         * true and the raw WwdzNetResponse when false.
         */
        void getRecommendOrFollowData(boolean isSuccess, Object data);

        void getQueryDataInfo(String queryDataInfo);

        void getFloatView(FloatWindowBundleView floatView);
    }

    @Deprecated
    public interface IChildCloudView extends IBaseView {
        void getCloudItemData(boolean isSuccess, Object data);

        void setQueryDataInfo(String queryDataInfo);
    }

    public static class ChildAuctionRecommendPresent extends BasePresent<IChildAuctionView> {

        /**
         * pageType 0 requests recommended items; any other value, including negatives, requests
         * followed items.
         */
        public void getData(int pageType, int pageIndex, String queryDataInfo) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", pageIndex);
            map.put("pageSize", 20);
            // queryDataInfo is stored unchanged, so a null value goes into the map under
            // queryString.
            map.put("queryString", queryDataInfo);
            IAuctionService service = WwdzServiceManager.getInstance().create(IAuctionService.class);
            (pageType == 0 ? service.pageRecommend(map) : service.pageFollowItems(map))
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecommendModel>>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecommendModel>> response) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().getRecommendOrFollowData(true, response.getData());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<BaseListData<AuctionRecommendModel>> response) {
                            if (getV() != null) {
                                // Failure also sets content state, so the page leaves any loading
                                // state rather than switching to an error page. The view decides
                                // how to present the failure from the false flag.
                                getV().showPageState(PageState.content());
                                getV().getRecommendOrFollowData(false, response);
                            }
                        }
                    });
        }
    }
    public static class ChildCloudItemPresent extends BasePresent<IChildCloudView> {

        /**
         * Besides paging, this request pins source to 2 and categoryId to a fixed string. shopId
         * and the query string pass through unchanged.
         */
        public void getCloudItemData(int page, String shopId, String cloudQueryDataInfo) {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", page);
            map.put("pageSize", 20);
            map.put("shopId", shopId);
            map.put("queryString", cloudQueryDataInfo);
            map.put("source", 2);
            map.put("categoryId", "100000000");
            IAuctionService service = WwdzServiceManager.getInstance().create(IAuctionService.class);
            service.cloudItemSearch(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<CloudItemModel>>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<CloudItemModel>> response) {
                            // getV() is checked inside the callback because the view may no longer
                            // be attached when the request completes.
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().getCloudItemData(true, response.getData());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<BaseListData<CloudItemModel>> response) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().getCloudItemData(false, response);
                            }
                        }
                    });
        }
    }
}
