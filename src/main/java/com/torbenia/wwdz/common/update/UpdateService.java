package com.torbenia.wwdz.common.update;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import g.b.j_2;

import retrofit2.http.POST;

public interface UpdateService {

    /**
     * 升级接口
     */
    @NetConfig
    @POST("/activity/appDistribution/checkVersionV2")
    j_2<WwdzNetResponse<UpdateBean>> checkVersion();

    /**
     * 升级接口
     */
    @NetConfig
    @POST("/b2b/version/check")
    j_2<WwdzNetResponse<UpdateBean>> b2bCheck();
}
