/*
 * Declares Retrofit POST endpoints for the recommend tab. They cover item filters and searches,
 * the shop home page and order routing. They also cover earnest deposits and auction offers,
 * records, prices and reminders. Each takes its request fields as a map sent as the body and
 * returns an RxJava Observable of WwdzNetResponse that sends the request only on subscription.
 */
package com.torbenia.wwdz.product.service;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.product.model.AuctionDoOfferModel;
import com.torbenia.wwdz.product.model.AuctionRecordModel;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.model.ShopHomeModel;
import com.torbenia.wwdz.product.model.ShouldPriceVO;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ITabRecommendService {

    @NetConfig
    @POST("/b2b/kunlunItem/queryb2bItemFilter")
    Observable<WwdzNetResponse<SearchFilterModel>> searchFollCategoryList(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/kunlunItem/searchFollMyItem")
    Observable<WwdzNetResponse<BaseListData<RecommendModel>>> searchFollMyItem(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/kunlunItem/queryFollMyItemByItemId")
    Observable<WwdzNetResponse<RecommendModel>> queryFollMyItemByItemId(@Body Map<String, Object> params);

    @NetConfig
    @POST("/shop/smallProgramCenter/smallProgramShopFirstPage")
    Observable<WwdzNetResponse<ShopHomeModel>> smallProgramShopFirstPage(@Body Map<String, Object> params);

    /**
     * Returns the route as a String; GoRouteUtil.toDetail calls this and either hands the string
     * to a callback or navigates to it.
     */
    @NetConfig
    @POST("/b2b/config/order/route")
    Observable<WwdzNetResponse<String>> getRoute(@Body Map<String, Object> params);

    @NetConfig
    @POST("/order/earn/addEarnest")
    Observable<WwdzNetResponse<Object>> earnAddEarnest(@Body Map<String, Object> params);

    /**
     * The response is typed as AuctionDoOfferModel, unlike earnAddEarnest above, whose data is
     * untyped Object.
     */
    @NetConfig
    @POST("/trade/auction/doOffer")
    Observable<WwdzNetResponse<AuctionDoOfferModel>> doOffer(@Body Map<String, Object> params);

    @NetConfig
    @POST("/trade/auction/queryAuctionRecord")
    Observable<WwdzNetResponse<BaseListData<AuctionRecordModel>>> queryAuctionRecord(@Body Map<String, Object> params);

    /**
     * Response data is a single ShouldPriceVO, not a BaseListData page.
     */
    @NetConfig
    @POST("/trade/auction/getAuctionShouldpriceV2")
    Observable<WwdzNetResponse<ShouldPriceVO>> getAuctionShouldpriceV2(@Body Map<String, Object> params);

    @NetConfig
    @POST("/trade/auction/setAuctionRemind")
    Observable<WwdzNetResponse<Boolean>> setAuctionRemind(@Body Map<String, Object> params);
}
