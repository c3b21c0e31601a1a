/*
 * Retrofit calls for a personal page: reading profile info and counters, saving a personal image
 * or toggling its display, saving profile data, editing the background image and querying folders
 * for a person. Every method posts a caller-built map as the request body. The save, show and edit
 * calls emit only a Boolean, so no updated model comes back from them.
 */
package com.torbenia.wwdz.personal.service;

import com.torbenia.wwdz.personal.selfdom.model.FolderModel;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityNumberModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPersonalityService {

    @POST("/b2b/personal/info")
    @NetConfig
    Observable<WwdzNetResponse<PersonalityInfoModel>> info(@Body Map<String, Object> params);

    @POST("/b2b/personal/number")
    @NetConfig
    Observable<WwdzNetResponse<PersonalityNumberModel>> number(@Body Map<String, Object> params);

    @POST("/b2b/personal/savePersonalImage")
    @NetConfig
    Observable<WwdzNetResponse<Boolean>> savePersonalImage(@Body Map<String, Object> params);

    @POST("/b2b/personal/showPersonalImage")
    @NetConfig
    Observable<WwdzNetResponse<Boolean>> showPersonalImage(@Body Map<String, Object> params);

    @POST("/b2b/folder/queryFolderForPerson")
    @NetConfig
    Observable<WwdzNetResponse<FolderModel>> queryFolderForPerson(@Body Map<String, Object> params);

    @POST("/b2b/personal/savePersonalData")
    @NetConfig
    Observable<WwdzNetResponse<Boolean>> savePersonalData(@Body Map<String, Object> params);

    /**
     * Uses the content path rather than the b2b personal path, like the signature edit in
     * IMineService.
     */
    @POST("/content/b2bPersonal/editBackgroundImage")
    @NetConfig
    Observable<WwdzNetResponse<Boolean>> editBackgroundImage(@Body Map<String, Object> params);
}
