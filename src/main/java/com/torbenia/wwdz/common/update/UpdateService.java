/*
 * Retrofit interface for two POST update checks, neither with a request body; UpdateApkUtil calls
 * b2bCheck first and uses checkVersion as the fallback.
 */
package com.torbenia.wwdz.common.update;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface UpdateService {

    /**
     * 升级接口
     */
    @NetConfig
    @POST("/activity/appDistribution/checkVersionV2")
    Observable<WwdzNetResponse<UpdateBean>> checkVersion();

    /**
     * 升级接口
     */
    @NetConfig
    @POST("/b2b/version/check")
    Observable<WwdzNetResponse<UpdateBean>> b2bCheck();
}
