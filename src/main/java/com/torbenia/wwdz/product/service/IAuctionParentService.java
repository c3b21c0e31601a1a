/*
 * Declares Retrofit endpoints for the home user tab list, saving and reordering user labels,
 * follow-page unread counts and praising or unpraising content. Each method returns an RxJava
 * Observable wrapping a WwdzNetResponse, and no request is sent until a caller subscribes.
 */
package com.torbenia.wwdz.product.service;

import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IAuctionParentService {

    @NetConfig
    @POST("/content/b2bHome/userTabList")
    Observable<WwdzNetResponse<UserTabModel>> userTabList(@Body Map<String, Object> params);

    @NetConfig
    @POST("/content/b2bHome/saveUserLabel")
    Observable<WwdzNetResponse<Boolean>> saveUserLabel(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/label/update/sort")
    Observable<WwdzNetResponse<Boolean>> updateSort(@Body Map<String, Object> params);

    /**
     * Takes no body, so the POST carries no request parameters; the unread count arrives as the
     * response's Integer data.
     */
    @NetConfig
    @POST("/b2b/follow/page/unread/num")
    Observable<WwdzNetResponse<Integer>> getUserSocialUnreadInfoV2();

    @NetConfig
    @POST("/b2b/follow/page/num/update")
    Observable<WwdzNetResponse<Boolean>> removeUserUnreadContentNum();

    @NetConfig
    @POST("/content/b2bPraise/praiseContent")
    Observable<WwdzNetResponse<Object>> praiseContent(@Body Map<String, Object> params);

    @NetConfig
    @POST("/content/b2bPraise/unPraiseContent")
    Observable<WwdzNetResponse<Object>> unPraiseContent(@Body Map<String, Object> params);

}
