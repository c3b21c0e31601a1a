/*
 * Declares a Retrofit service with two POST calls that send a parameter map as the request body
 * and emit a paged ForumVideoVO list wrapped in WwdzNetResponse.
 */
package com.torbenia.wwdz.article.bargain.service;

import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit creates the implementation at runtime, and with the RxJava adapter each returned
 * Observable sends its request only when subscribed.
 */
public interface IBargainAreaService {

    /**
     * 一口价内容列表
     *
     * @param params 参数
     */
    @NetConfig
    @POST("/b2b/fixedPrice/queryContentList")
    Observable<WwdzNetResponse<BaseListData<ForumVideoVO>>> queryContentList(@Body Map<String, Object> params);

    /**
     * 个人中心
     *
     * @param map 参数
     */
    @NetConfig
    @POST("/b2b/content/queryPersonalContentList")
    Observable<WwdzNetResponse<BaseListData<ForumVideoVO>>> queryPersonalContentList(@Body Map<String, Object> map);
}
