/*
 * Declares Retrofit POST endpoints that load auction feeds, special-auction data, auction detail
 * and cloud item search. Most list methods return a BaseListData page of AuctionRecommendModel, so
 * one consumer can parse several feeds the same way. Callers pass paging and filter fields in the
 * params map, which is sent as the request body, and each call runs only once subscribed.
 */
package com.torbenia.wwdz.product.service;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.product.model.AuctionDetailBottomModel;
import com.torbenia.wwdz.product.model.AuctionRecommendModel;
import com.torbenia.wwdz.product.model.AuctionSpecialModel;
import com.torbenia.wwdz.product.model.AuctionSpecialNumModel;
import com.torbenia.wwdz.product.model.CloudItemModel;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IAuctionService {

    @NetConfig
    @POST("/b2b/home/auctionTab")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> auctionTab(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/home/pageFollowItems")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> pageFollowItems(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/home/pageRecommend")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> pageRecommend(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/kunlunItem/special/auction/info")
    Observable<WwdzNetResponse<AuctionSpecialNumModel>> auctionSpecialInfo(@Body Map<String, Object> params);

    /**
     * Of the endpoints in this interface, only this one takes no body; the special auction data is
     * fetched without parameters, unlike auctionSpecialInfo above, which takes a params map.
     */
    @NetConfig
    @POST("/b2b/kunlunItem/special/auction/data")
    Observable<WwdzNetResponse<AuctionSpecialModel>> auctionSpecialData();

    @NetConfig
    @POST("/b2b/auctionList/auctionDetailBottom")
    Observable<WwdzNetResponse<BaseListData<AuctionDetailBottomModel>>> auctionDetailBottom(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/auctionList/homeAuctionList")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> auctionTabAndList(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/auctionList/userAuctionList")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> getUserAuctionlList(@Body Map<String, Object> params);

    /**
     * Has the same response shape as auctionTabAndList, so both lists can share parsing code.
     */
    @NetConfig
    @POST("/b2b/auctionList/homeFollowList")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> followTabAndList(@Body Map<String, Object> params);

    /**
     * Returns a single RecommendModel rather than a page, while getAuctionDetailList below returns
     * pages under the same kunlunItem path family.
     */
    @NetConfig
    @POST("/b2b/kunlunItem/auction/detail/Info")
    Observable<WwdzNetResponse<RecommendModel>> getAuctionDetail(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/kunlunItem/personal/auction/list")
    Observable<WwdzNetResponse<BaseListData<AuctionRecommendModel>>> getAuctionDetailList(@Body Map<String, Object> params);

    /**
     * Uses the item cloudItem path rather than the b2b paths and returns pages of CloudItemModel
     * instead of AuctionRecommendModel.
     */
    @NetConfig
    @POST("/item/cloudItem/cloudItemSearch")
    Observable<WwdzNetResponse<BaseListData<CloudItemModel>>> cloudItemSearch(@Body Map<String, Object> params);
}
