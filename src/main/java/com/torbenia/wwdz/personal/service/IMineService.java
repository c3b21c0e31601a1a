/*
 * Retrofit calls for the member center. One returns the list of center content blocks, two read
 * the same UserSettingInfoModel from two different paths, and one posts a map to save a signature.
 * Each request is sent when its Observable is subscribed.
 */
package com.torbenia.wwdz.personal.service;

import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMineService {

    @POST("/b2b/member/center")
    @NetConfig
    Observable<WwdzNetResponse<List<MineContentModel>>> center();

    @POST("/content/b2bPersonal/editSignature")
    @NetConfig
    Observable<WwdzNetResponse<Boolean>> saveSignature(@Body Map<String, Object> params);

    @POST("/b2b/member/base/info")
    @NetConfig
    Observable<WwdzNetResponse<UserSettingInfoModel>> userInfo();

    @POST("/b2b/member/info")
    @NetConfig
    Observable<WwdzNetResponse<UserSettingInfoModel>> centerInfo();
}
