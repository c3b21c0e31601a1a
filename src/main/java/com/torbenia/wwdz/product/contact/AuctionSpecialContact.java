/*
 * Presenter for an auction special page: it loads the special's summary counts and header image,
 * then a paged list of its auctions, and hands each result to the IView callbacks. Both requests
 * send detailId, so setDetailId must be called first, and setPageIndex must be called before each
 * getAuctionData. Each callback checks getV() for null before use, so results that arrive after
 * the view is gone are dropped. setBinding must run before finishLoadMoreWithNoMoreData, which
 * drives the refresh widget directly.
 */
package com.torbenia.wwdz.product.contact;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.product.databinding.ProductActivityAuctionSpecialBinding;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.model.AuctionSpecialNumModel;
import com.torbenia.wwdz.product.service.IAuctionService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionSpecialContact {
    /**
     * Callbacks may receive null, which means the request failed or there is no header image.
     */
    public interface IView extends IBaseView {
        void onSpecialNumData(AuctionSpecialNumModel auctionSpecialNumModel);
        void onAuctionList(BaseListData<AuctionRecommendModel> listModelList);
        void onBannerData(List<BannerModel> bannerModels);
    }

    public static class IPresent extends BasePresent<IView> {
        /**
         * The special's id. It is sent as "detailId" to the info request and as "specialId" to the
         * list request.
         */
        private String detailId;
        private ProductActivityAuctionSpecialBinding binding;
        /**
         * Page number sent with the next list request. It is never changed here, so the caller
         * sets it per page.
         */
        private int pageIndex;

        public void setBinding(ProductActivityAuctionSpecialBinding binding) {
            this.binding = binding;
        }

        public void getInfoNumData() {
            Map<String, Object> map = new HashMap<>();
            map.put("detailId", detailId);
            WwdzServiceManager.getInstance().create(IAuctionService.class).auctionSpecialInfo(map).subscribe(new WwdzObserver<WwdzNetResponse<AuctionSpecialNumModel>>(null) {
                @Override
                public void onSuccess(WwdzNetResponse<AuctionSpecialNumModel> t) {
                    if(getV() != null) {
                        getV().onSpecialNumData(t.getData());
                        // The banner list is built from the single special image, so the view gets
                        // a one-element list or null, never an empty list.
                        if (t.getData().getSpecialInfoVO() != null) {
                            AuctionSpecialNumModel.SpecialInfoVO data = t.getData().getSpecialInfoVO();
                            List<BannerModel> list = new ArrayList<>();
                            BannerModel bannerModel = new BannerModel();
                            bannerModel.setImg(data.getSpecialImage());
                            list.add(bannerModel);
                            getV().onBannerData(list);
                        }else {
                            getV().onBannerData(null);
                        }
                    }
                }

                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<AuctionSpecialNumModel> t) {
                    if(getV() != null) {
                        getV().onSpecialNumData(null);
                        getV().onBannerData(null);
                    }
                }
            });
        }

        public void getAuctionData() {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", pageIndex);
            // Fixed page size of 20. The scene "special" together with specialId scopes the tab
            // request to this special.
            map.put("pageSize", 20);
            map.put("scene", "special");
            map.put("specialId", detailId);
            WwdzServiceManager.getInstance().create(IAuctionService.class).auctionTab(map).subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<AuctionRecommendModel>>>(null) {
                @Override
                public void onSuccess(WwdzNetResponse<BaseListData<AuctionRecommendModel>> t) {
                    if(getV() != null) {
                        // The content state is shown before the list is delivered. On failure the
                        // page state is left unchanged and only a null list is passed.
                        getV().showPageState(PageState.content());
                        getV().onAuctionList(t.getData());
                    }
                }

                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<BaseListData<AuctionRecommendModel>> t) {
                    if(getV() != null) {
                        getV().onAuctionList(null);
                    }
                }
            });
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        /**
         * Throws if setBinding was never called, because binding is only assigned there.
         */
        public void finishLoadMoreWithNoMoreData() {
            binding.viewSpecialRefresh.finishLoadMoreWithNoMoreData();
        }
    }
}
