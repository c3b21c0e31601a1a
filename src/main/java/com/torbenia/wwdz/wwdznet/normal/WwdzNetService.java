/*
 * Declares a single Retrofit POST call whose URL path is the caller's string, inserted without
 * further URL encoding, sending a WwdzNetRequest body and emitting the raw ResponseBody through an
 * RxJava Observable.
 */
package com.torbenia.wwdz.wwdznet.normal;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetRequest;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Path;

public interface WwdzNetService {
    @NetConfig
    @HTTP(hasBody = true, method = "POST", path = "{path}")
    Observable<ResponseBody> postSimpleRequest(@Path(value = "path", encoded = true) String path, @Body WwdzNetRequest request);
}
