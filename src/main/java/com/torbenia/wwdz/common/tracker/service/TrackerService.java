/*
 * Retrofit interface for two log-center upload endpoints: a batch upload and a signed upload. Both
 * POST a LogRequest body and return an RxJava Observable of WwdzNetResponse. Both also turn off
 * the NetConfig options threadTransform and checkToken.
 */
package com.torbenia.wwdz.common.tracker.service;

import com.torbenia.wwdz.common.tracker.LogRequest;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackerService {
    @NetConfig(threadTransform = false, checkToken = false)
    @POST("/log/api/logcenter/batchUploadLog")
    Observable<WwdzNetResponse> uploadLog(@Body LogRequest logRequest);

    @NetConfig(threadTransform = false, checkToken = false)
    @POST("/log/api/logcenter/uploadSignLogV2")
    Observable<WwdzNetResponse> uploadSignLog(@Body LogRequest logRequest);
}
