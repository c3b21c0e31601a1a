/*
 * Declares the search module's Retrofit calls; each is a POST to a relative path whose result
 * arrives as an RxJava Observable wrapping WwdzNetResponse. No request is sent until the
 * Observable is subscribed. Calls that take a Map send it as the request body, and the others post
 * without parameters.
 */
package com.torbenia.wwdz.search.service;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.search.model.HotSearchModel;
import com.torbenia.wwdz.search.model.SearchAuctionModel;
import com.torbenia.wwdz.search.model.SearchEmptyResultModel;
import com.torbenia.wwdz.search.model.SearchHotTopicModel;
import com.torbenia.wwdz.search.model.SearchUserResultModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ISearchService {

    @NetConfig
    @POST("/b2b/home/hotSearch")
    Observable<WwdzNetResponse<List<HotSearchModel>>> getHotSearch();

    @NetConfig
    @POST("/b2b/home/search/history")
    Observable<WwdzNetResponse<List<String>>> getHistoryList();

    @NetConfig
    @POST("/b2b/home/search/follow")
    Observable<WwdzNetResponse<BaseListData<SearchUserResultModel>>> getSearchFollow(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/auctionList/auctionSearch")
    Observable<WwdzNetResponse<BaseListData<SearchAuctionModel>>> getSearchAuction(@Body Map<String, Object> params);

    /**
     * Clears the stored search history; the Boolean payload carries the server's answer.
     */
    @NetConfig
    @POST("/b2b/home/search/wipe")
    Observable<WwdzNetResponse<Boolean>> deleteHistory();

    @NetConfig
    @POST("/b2b/home/search/follow/recommend")
    Observable<WwdzNetResponse<SearchEmptyResultModel>> getFollowRecommend();

    @NetConfig
    @POST("/b2b/topic/hotTopicsForHomeSearch")
    Observable<WwdzNetResponse<SearchHotTopicModel>> hotTopicsForHomeSearch(@Body Map<String, Object> params);
}
