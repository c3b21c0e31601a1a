package com.torbenia.wwdz.message.service;

import com.torbenia.wwdz.message.model.BurOrderResultModel;
import com.torbenia.wwdz.message.model.CusMsgSendOBuyModel;
import com.torbenia.wwdz.message.model.RecentlyRecordModel;
import com.torbenia.wwdz.message.model.SystemMessageModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 消息：系统消息分类、已读、最近求购、派单、求购与购买
 */
public interface IMessageService {

    @NetConfig
    @POST("/b2b/message/conversationList")
    Observable<WwdzNetResponse<List<SystemMessageModel>>> conversationList();

    @NetConfig
    @POST("/b2b/message/markRead")
    Observable<WwdzNetResponse<Object>> markRead(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/message/want/recently")
    Observable<WwdzNetResponse<RecentlyRecordModel>> recently(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/message/order/sendOrder")
    Observable<WwdzNetResponse<Boolean>> sendOrder(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/message/order/buyOrder")
    Observable<WwdzNetResponse<BurOrderResultModel>> buyOrder(@Body Map<String, Object> params);

    @NetConfig
    @POST("/b2b/message/want/sendWant")
    Observable<WwdzNetResponse<CusMsgSendOBuyModel>> sendWant(@Body Map<String, Object> params);
}
