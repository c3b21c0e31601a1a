/*
 * Declares the Retrofit call that posts a caller-built parameter map to the followed-shop query
 * path and emits a paged list of FollowShopModel entries.
 */
package com.torbenia.wwdz.personal.service;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.personal.follow.model.FollowShopModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IFollowService {

    @NetConfig
    @POST("/b2b/kunlunItem/queryFollMyShop")
    Observable<WwdzNetResponse<BaseListData<FollowShopModel>>> getUserGiftPanel(@Body Map<String, Object> params);

}
