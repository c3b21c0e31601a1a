package com.torbenia.wwdz.common.tracker.service;

import com.torbenia.wwdz.common.tracker.LogRequest;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import g.b.j_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both endpoints post a LogRequest body with identical NetConfig flags and differ only in path.
 */
public interface TrackerService {
    @NetConfig(threadTransform = false, checkToken = false)
    @POST("/log/api/logcenter/batchUploadLog")
    j_2<WwdzNetResponse> uploadLog(@Body LogRequest logRequest);

    @NetConfig(threadTransform = false, checkToken = false)
    @POST("/log/api/logcenter/uploadSignLogV2")
    j_2<WwdzNetResponse> uploadSignLog(@Body LogRequest logRequest);
}
