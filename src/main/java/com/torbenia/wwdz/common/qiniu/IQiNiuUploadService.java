/*
 * Retrofit endpoints that fetch a Qiniu upload token as the String data of a WwdzNetResponse.
 * QiNiuUploadManager picks either the video call, which sends no body, or the image call, whose
 * body holds the image size and suffix.
 */
package com.torbenia.wwdz.common.qiniu;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IQiNiuUploadService {

    /**
     * 获取视频上传的 七牛 TOKEN
     */
    @NetConfig
    @POST("/ctmedia/token/qiniu/getUploadVideoToken")
    Observable<WwdzNetResponse<String>> b2bUploadVideoToken();


    /**
     * 获取图片上传的 七牛 TOKEN
     */
    @NetConfig
    @POST("/ctmedia/token/qiniu/getUploadImageToken")
    Observable<WwdzNetResponse<String>> b2bUploadImageToken(@Body Map<String, Object> objectMap);

}
