/*
 * Declares a Retrofit endpoint that POSTs a string map as the request body and emits the wrapped
 * PatchInfo reply, with token checking turned off through NetConfig.
 */
package com.torbenia.wwdz.common.appdelegate.tinker.util.net;

import com.torbenia.wwdz.common.appdelegate.model.PatchInfo;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HotFixService {

    @NetConfig(checkToken = false)
    @POST("/activity/update/regulatePatch")
    Observable<WwdzNetResponse<PatchInfo>> regulatePatch(@Body Map<String, String> param);
}
