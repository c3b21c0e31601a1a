/*
 * Reports a task-center event to the server and hands the result to a callback. Both static
 * overloads build a request body from the TaskType's wire value plus an optional voteId. They post
 * it through IFirstLoginService and deliver the response data to IFirstLoginCallBack. The callback
 * has only onSuccess, so a network or server failure also arrives there, with a null model.
 */
package com.torbenia.wwdz.common.helper.firstlogin;

import android.text.TextUtils;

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

/**
 * @Description: 首次登录请求
 */
public class AppFirstLoginHelper {

    /**
     * 获取首次登录数据
     *
     * @param callBack 回调
     */
    public static void getAppFirstLoginData(TaskType loginType, IFirstLoginCallBack callBack) {
        // Passes an empty voteId, which the overload below leaves out of the request body.
        getAppFirstLoginData("", loginType, callBack);
    }

    /**
     * 获取首次登录数据
     *
     * @param callBack 回调
     */
    public static void getAppFirstLoginData(String voteId, TaskType loginType, IFirstLoginCallBack callBack) {
        Map<String, Object> paramMap = new HashMap<>();
        // voteId is sent only when non-empty; loginType must not be null because its value is read
        // unconditionally below.
        if (!TextUtils.isEmpty(voteId)) {
            paramMap.put("voteId", voteId);
        }
        paramMap.put("taskType", loginType.getTaskType());
        WwdzServiceManager.getInstance().create(IFirstLoginService.class)
                .getAppFirstLoginData(paramMap)
                .subscribe(new WwdzObserver<WwdzNetResponse<AppFirstLoginModel>>(
                        AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType,
                                          WwdzNetResponse<AppFirstLoginModel> response) {
                        // Failures are reported as onSuccess(null), so callers must treat a null
                        // model as no data.
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<AppFirstLoginModel> response) {
                        if (callBack != null) {
                            callBack.onSuccess(response.getData());
                        }
                    }
                });
    }


    public interface IFirstLoginService {
        @NetConfig
        @POST("/b2b/task/center/trigger/event")
        Observable<WwdzNetResponse<AppFirstLoginModel>> getAppFirstLoginData(@Body Map<String, Object> paramMap);
    }

    public interface IFirstLoginCallBack {
        void onSuccess(AppFirstLoginModel model);
    }

    /**
     * Each constant carries the string sent as taskType, e.g. FIRST_LOGIN_APP sends
     * "firstLoginApp".
     */
    public enum TaskType {
        FIRST_LOGIN_APP("firstLoginApp"), COMMENT_TASK("commentTask");

        private final String taskType;

        TaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getTaskType() {
            return taskType;
        }
    }
}
