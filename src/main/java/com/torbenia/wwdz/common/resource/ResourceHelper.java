/*
 * Fetches resource-slot content from the server and hands it to caller callbacks. getResourceData
 * turns the requested enum constants into numeric IDs, posts them as a JSON body to the detail
 * endpoint through the Retrofit interface, and delivers the list of ResourceData; getBottomData
 * posts to a second endpoint with no body and delivers a ResourceModel. Both subscribe with a
 * WwdzObserver built on the application context and forward either the data or the failure
 * response to the callback, skipping delivery when the callback is null.
 */
package com.torbenia.wwdz.common.resource;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.ResourceModel;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 素材管理后台
 */
public class ResourceHelper {

    /**
     * 获取多个素材id的资源位详情
     *
     * @param callBack
     */
    public static void getResourceData(OnResourceCallBack callBack, EResourceId... resourceIds) {
        // The body is a map with one key, resourceIdList; for example, passing ResourceId_526 and
        // ResourceId_637 sends resourceIdList [526, 637], and calling with no constants sends an
        // empty list.
        Map<String, Object> resourcesMap = new HashMap<>();
        List<Integer> resourcesIntegerList = new ArrayList<>();
        for (EResourceId resourceId : resourceIds) {
            resourcesIntegerList.add(resourceId.getResourceId());
        }
        resourcesMap.put("resourceIdList", resourcesIntegerList);
        // Nothing is returned to the caller, so results arrive only through the callback.
        WwdzServiceManager.getInstance().create(IActivityService.class)
                .getResourceDetail(resourcesMap).subscribe(new WwdzObserver<WwdzNetResponse<List<ResourceData<BannerModel>>>>(AppUtil.get().getApplication()) {
            @Override
            public void onSuccess(WwdzNetResponse<List<ResourceData<BannerModel>>> response) {
                if (callBack != null) {
                    callBack.onSuccess(response.getData());
                }
            }

            @Override
            public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<ResourceData<BannerModel>>> response) {
                if (callBack != null) {
                    // onError receives the whole response object, typed as Object in the
                    // interface, not the error type.
                    callBack.onError(response);
                }
            }
        });
    }


    /**
     * 获取详情底部素材数据
     *
     * @param callBack callBack
     */
    public static void getBottomData(OnDetailBottomResourceCallBack callBack) {
        WwdzServiceManager.getInstance().create(IActivityService.class)
                .getBottomDetail().subscribe(new WwdzObserver<WwdzNetResponse<ResourceModel>>(AppUtil.get().getApplication()) {

            @Override
            public void onSuccess(WwdzNetResponse<ResourceModel> response) {
                if (callBack != null) {
                    callBack.onSuccess(response.getData());
                }
            }

            @Override
            public void onFailure(WwdzNetErrorType type, WwdzNetResponse<ResourceModel> response) {
                if (callBack != null) {
                    callBack.onError(response);
                }
            }
        });
    }

    public interface OnDetailBottomResourceCallBack {
        void onSuccess(ResourceModel resourceData);

        void onError(Object response);
    }

    public interface OnResourceCallBack {
        void onSuccess(List<ResourceData<BannerModel>> resourceDataList);

        void onError(Object response);
    }

    /**
     * Both endpoints are POST calls whose results are wrapped in WwdzNetResponse; getBottomDetail
     * sends no body.
     */
    public interface IActivityService {

        @NetConfig
        @POST("/b2b/kunlunResources/auctionPromoteRankExplain")
        Observable<WwdzNetResponse<ResourceModel>> getBottomDetail();

        @NetConfig
        @POST("/resource/page/resource/detail")
        Observable<WwdzNetResponse<List<ResourceData<BannerModel>>>> getResourceDetail(
                @Body Map<String, Object> resourceMap);
    }
}
