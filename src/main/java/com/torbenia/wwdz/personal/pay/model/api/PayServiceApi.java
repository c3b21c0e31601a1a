/*
 * Declares the Retrofit endpoints for the pay flow. Each method posts a map as the JSON body, or
 * no body for queryByUserId, and returns an RxJava Observable. The typed payload comes wrapped in
 * WwdzNetResponse, and every method carries @NetConfig.
 */
package com.torbenia.wwdz.personal.pay.model.api;

import com.torbenia.wwdz.personal.pay.model.OrderResultModel;
import com.torbenia.wwdz.personal.pay.model.PayInfoModel;
import com.torbenia.wwdz.personal.pay.model.PayParamModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayServiceApi {
    /**
     * The Boolean in the response data is the whole result of the pay-result query.
     */
    @POST("/b2b/pay/get/pay/result")
    @NetConfig
    Observable<WwdzNetResponse<Boolean>> getPayResult(@Body Map<String, Object> map);



    @NetConfig
    @POST("/pay/prepay/getPayPageInfo")
    Observable<WwdzNetResponse<PayInfoModel>> getPayPageInfo(@Body Map<String, Object> map);

    @NetConfig
    @POST("/pay/prepay/getPayParam")
    Observable<WwdzNetResponse<PayParamModel>> getPayParam(@Body Map<String, Object> map);

    /**
     * Takes no body, so the server must work out the user from the request itself.
     */
    @NetConfig
    @POST("/pay/userPaymentPassword/queryByUserId")
    Observable<WwdzNetResponse<Boolean>> queryByUserId();

    @NetConfig
    @POST("/order/order/result")
    Observable<WwdzNetResponse<OrderResultModel>> queryOrderResult(@Body Map<String, Object> map);
}
