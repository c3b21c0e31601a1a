package com.torbenia.wwdz.product.service;

import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import g.b.j_2;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the auction parent page. Every call is a POST, and where there is a
 * params map it is sent as the request body.
 */
public interface IAuctionParentService {

    @NetConfig
    @POST("/content/b2bHome/userTabList")
    j_2<WwdzNetResponse<UserTabModel>> userTabList(@Body Map<String, Object> params);

    @NetConfig
    @POST("/content/b2bHome/saveUserLabel")
    j_2<WwdzNetResponse<Boolean>> saveUserLabel(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/label/update/sort")
    j_2<WwdzNetResponse<Boolean>> updateSort(@Body Map<String, Object> params);

    /**
     * Neither unread call takes a body. The update call returns only a Boolean, so callers must
     * refetch to learn the new count.
     */
    @NetConfig
    @POST("/b2b/follow/page/unread/num")
    j_2<WwdzNetResponse<Integer>> getUserSocialUnreadInfoV2();

    @NetConfig
    @POST("/b2b/follow/page/num/update")
    j_2<WwdzNetResponse<Boolean>> removeUserUnreadContentNum();

    @NetConfig
    @POST("/content/b2bPraise/praiseContent")
    j_2<WwdzNetResponse<Object>> praiseContent(@Body Map<String, Object> params);

    @NetConfig
    @POST("/content/b2bPraise/unPraiseContent")
    j_2<WwdzNetResponse<Object>> unPraiseContent(@Body Map<String, Object> params);

}
