/*
 * Fetches the action-guide entry for an id by POSTing it to the home action-guide endpoint, then
 * hands the result to a callback. A Retrofit service is created from the shared service manager on
 * each call. The observer reports the response data on success and null on any failure, so callers
 * must treat null as no data.
 */
package com.torbenia.wwdz.common.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class ActivityTaskHelper {

    public static void getActionGuide(String id, IActivityTaskCallBack iActivityTaskCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        WwdzServiceManager.getInstance().create(IActivityTaskService.class)
                .actionGuide(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<ActivityTaskModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<ActivityTaskModel> activityTaskModelWwdzNetResponse) {
                        // The callback is optional; with a null callback the request is still sent
                        // and its result is dropped.
                        if (iActivityTaskCallBack != null) {
                            iActivityTaskCallBack.onActivityTaskData(activityTaskModelWwdzNetResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<ActivityTaskModel> wwdzNetResponse) {
                        if (iActivityTaskCallBack != null) {
                            iActivityTaskCallBack.onActivityTaskData(null);
                        }
                    }
                });
    }

    public interface IActivityTaskService {
        @NetConfig
        @POST("/b2b/home/actionGuide")
        Observable<WwdzNetResponse<ActivityTaskModel>> actionGuide(@Body Map<String,Object> map);
    }

    /**
     * Response payload with image, jump URL and trace info; it has only getters, so
     * deserialization fills its fields.
     */
    public static class ActivityTaskModel {
        private String image;
        private String jumpUrl;
        private String agentTraceInfo_;

        public String getAgentTraceInfo_() {
            return agentTraceInfo_;
        }

        public String getImage() {
            return image;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    /**
     * Called once per request: with the model on success, with null on failure.
     */
    public interface IActivityTaskCallBack {
        void onActivityTaskData(ActivityTaskModel taskModel);
    }
}
