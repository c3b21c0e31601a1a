package com.torbenia.wwdz.live.serice;

import com.torbenia.wwdz.live.model.LiveClearScreenModel;
import com.torbenia.wwdz.live.model.LiveCloseModel;
import com.torbenia.wwdz.live.model.LiveInfoModel;
import com.torbenia.wwdz.live.model.chat.LiveChatTextModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 直播间（观众）和主播推流的接口，参数都是 roomId
 */
public interface ILiveService {

    /**
     * 进入直播间
     */
    @NetConfig
    @POST("/b2b/live/intoRoom")
    Observable<WwdzNetResponse<Boolean>> intoRoom(@Body Map<String, Object> params);

    /**
     * 直播间信息
     */
    @NetConfig
    @POST("/b2b/live/getBaseInfo")
    Observable<WwdzNetResponse<LiveInfoModel>> getBaseInfo(@Body Map<String, Object> params);

    /**
     * 最近的聊天记录
     */
    @NetConfig
    @POST("/b2b/live/getLatestChat")
    Observable<WwdzNetResponse<List<LiveChatTextModel>>> getLatestChat(@Body Map<String, Object> params);

    /**
     * 主播自己的直播间信息
     */
    @NetConfig
    @POST("/b2b/live/anchor/getBaseInfoForAnchor")
    Observable<WwdzNetResponse<LiveInfoModel>> getBaseInfoForAnchor();

    /**
     * 开始推流
     */
    @NetConfig
    @POST("/b2b/live/anchor/doPush")
    Observable<WwdzNetResponse<LiveInfoModel>> doPush(@Body Map<String, Object> params);

    /**
     * 重新推流
     */
    @NetConfig
    @POST("/b2b/live/anchor/doPushRefresh")
    Observable<WwdzNetResponse<LiveInfoModel>> doPushRefresh(@Body Map<String, Object> params);

    /**
     * 清屏
     */
    @NetConfig
    @POST("/b2b/live/anchor/clearTheScreen")
    Observable<WwdzNetResponse<LiveClearScreenModel>> clearTheScreen(@Body Map<String, Object> params);

    /**
     * 关闭直播间
     */
    @NetConfig
    @POST("/b2b/live/anchor/closeLiveRoom")
    Observable<WwdzNetResponse<LiveCloseModel>> closeLiveRoom(@Body Map<String, Object> params);
}
