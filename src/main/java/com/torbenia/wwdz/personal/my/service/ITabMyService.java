/*
 * Declares two parameterless Retrofit POST endpoints that return RxJava Observables of
 * WwdzNetResponse-wrapped models: one loads the personal center home data, and the other checks
 * whether the seller account is usable.
 */
package com.torbenia.wwdz.personal.my.service;

import com.torbenia.wwdz.personal.my.model.TabCheckShopModel;
import com.torbenia.wwdz.personal.my.model.TabMyModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface ITabMyService {

    // 个人中心首页接口
    @NetConfig
    @POST("/shop/smallProgramCenter/smallProgramUserOrSellerCenterApp")
    Observable<WwdzNetResponse<TabMyModel>> smallProgramUserOrSellerCenter();

    // 检测商家账号是否正常可用
    @NetConfig
    @POST("/shop/smallProgramCenter/checkShopValidOnApp")
    Observable<WwdzNetResponse<TabCheckShopModel>> checkShopValidOnApp();
}
