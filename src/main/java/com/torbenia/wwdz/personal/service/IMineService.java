package com.torbenia.wwdz.personal.service;

import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import g.b.j_2;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMineService {

    /**
     * center, userInfo and centerInfo send no body; userInfo and centerInfo hit different
     * endpoints but return the same UserSettingInfoModel.
     */
    @POST("/b2b/member/center")
    @NetConfig
    j_2<WwdzNetResponse<List<MineContentModel>>> center();

    @POST("/content/b2bPersonal/editSignature")
    @NetConfig
    j_2<WwdzNetResponse<Boolean>> saveSignature(@Body Map<String, Object> params);

    @POST("/b2b/member/base/info")
    @NetConfig
    j_2<WwdzNetResponse<UserSettingInfoModel>> userInfo();

    @POST("/b2b/member/info")
    @NetConfig
    j_2<WwdzNetResponse<UserSettingInfoModel>> centerInfo();
}
