/*
 * Retrofit declaration of the config fetch: a POST that sends the ConfigRequest as the request
 * body and returns an RxJava Observable of ConfigResponse.
 */
package com.torbenia.wwdz.config.net;

import com.torbenia.wwdz.config.ConfigRequest;
import com.torbenia.wwdz.config.ConfigResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WwdzConfigNetService {
    @NetConfig(checkToken = false)
    @POST("/facade/appconfig/getConfigData")
    Observable<ConfigResponse> getConfigData(@Body ConfigRequest configRequest);
}
