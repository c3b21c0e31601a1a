/*
 * Declares one Retrofit POST call, with no request body, that returns an Observable of the
 * server's shop-validity CheckShopModel.
 */
package com.torbenia.wwdz.b2b.service;

import com.torbenia.wwdz.b2b.model.CheckShopModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface IMainService {
    /**
     * APP 检查店铺可不可以
     */
    @NetConfig
    @POST("/shop/smallProgramCenter/checkShopValidOnApp")
    Observable<WwdzNetResponse<CheckShopModel>> checkShopValidOnApp();
}
