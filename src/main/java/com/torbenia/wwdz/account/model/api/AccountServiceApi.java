/*
 * Retrofit interface for account requests. WwdzServiceManager.create turns it into an object whose
 * calls return RxJava Observables of WwdzNetResponse, and a request is sent only when a caller
 * subscribes. Request bodies are plain maps whose keys each caller chooses. The SMS, phone-code,
 * WeChat-login and JiGuang calls are marked NetConfig(checkToken = false), while
 * wechatAuthorization, queryMyInfo and refreshToken use NetConfig with its defaults.
 */
package com.torbenia.wwdz.account.model.api;

import com.torbenia.wwdz.account.model.UserInfoModel;
import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description: 对外服务参数
 */
public interface AccountServiceApi {

	/**
	 * 获取手机验证码
	 */
	@POST("/user/login/sendSmsAuthCode")
	@NetConfig(checkToken = false)
	Observable<WwdzNetResponse<String>> sendSmsAuthCode(@Body Map<String, Object> map);

	/**
	 * 验证码登录
	 */
	@POST("/user/login/loginByPhoneAndAuthCode")
	@NetConfig(checkToken = false)
	Observable<WwdzNetResponse<UserLoginModel>> loginByPhoneAndAuthCode(@Body Map<String, Object> map);

	/**
	 * 微信登录
	 */
	@POST("/user/login/wechatLogin")
	@NetConfig(checkToken = false)
	Observable<WwdzNetResponse<UserLoginModel>> wechatLogin(@Body Map<String, Object> map);

	/**
	 * 微信授权绑定
	 * @param map 微信code source type platformId
	 */
	@POST("/user/login/wechatAuthorization")
	@NetConfig
	Observable<WwdzNetResponse<Boolean>> wechatAuthorization(@Body Map<String, Object> map);

	/**
	 * 极光手机号登录
	 */
	@POST("/user/login/jiGuanPhoneLogin")
	@NetConfig(checkToken = false)
	Observable<WwdzNetResponse<UserLoginModel>> jiGuanPhoneLogin(@Body Map<String, Object> map);


	/**
	 * Unlike the other requests marked checkToken = false, this one sends no body, and its
	 * response carries only a Boolean.
	 */
	@NetConfig(checkToken = false)
	@POST("/user/login/isJiGuanLoginTokenVerPhone")
	Observable<WwdzNetResponse<Boolean>> isJiGuanLoginTokenVerPhone();
	/**
	 * 获取个人信息
	 */
	@POST("/user/queryMyInfo")
	@NetConfig
	Observable<WwdzNetResponse<UserInfoModel>> queryMyInfo();

	/**
	 * 刷新token
	 */
	@POST("/user/refreshToken")
	@NetConfig
	Observable<WwdzNetResponse<String>> refreshToken();
}
