/*
 * Wraps three follow-related POST calls: batch follow, follow or unfollow, and a query of whether
 * the user is following. Each posts the caller's map unchanged as the body. Each public method
 * creates the IFollowService proxy, subscribes a WwdzObserver tied to the application, and reports
 * to an optional IFollowCallback. On failure it calls onError with a message from NetErrorUtil,
 * and otherwise it calls onSuccess with the response data. Only batchFollow also checks
 * response.isSuccess() inside onSuccess and routes a false result to onError.
 */
package com.torbenia.wwdz.common.service.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import d.b.j;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class FollowHelper {
    /**
     * onSuccess receives Object: a Boolean from followOrCancel and queryFollow, and the untyped
     * data from batchFollow.
     */
    public interface IFollowCallback {
        void onError(String message);

        void onSuccess(Object data);
    }

    /**
     * params is sent as is. The keys it must contain are set by the server endpoint and are not
     * checked here.
     */
    public static void batchFollow(Map<String, Object> params, IFollowCallback callback) {
        WwdzServiceManager.getInstance()
                .create(IFollowService.class)
                .batchFollow(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Object> response) {
                        if (callback != null) {
                            callback.onError(NetErrorUtil.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<Object> response) {
                        if (callback != null) {
                            // A response that reaches onSuccess can still report isSuccess()
                            // false. That case goes to onError, so callers of batchFollow see one
                            // error path.
                            if (response.isSuccess()) {
                                callback.onSuccess(response.getData());
                            } else {
                                callback.onError(NetErrorUtil.getErrorMessage(response));
                            }
                        }
                    }
                });
    }

    /**
     * 关注和取消关注接口调用
     */
    public static void followOrCancel(Map<String, Object> params, IFollowCallback callback) {
        WwdzServiceManager.getInstance()
                .create(IFollowService.class)
                .unified(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                        if (callback != null) {
                            callback.onError(NetErrorUtil.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> response) {
                        if (callback != null) {
                            // Unlike batchFollow, no isSuccess() check is made here, and the
                            // Boolean data goes straight to onSuccess.
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Same flow as followOrCancel but against the query endpoint. onSuccess receives the Boolean
     * from the response data.
     */
    public static void queryFollow(Map<String, Object> params, IFollowCallback callback) {
        WwdzServiceManager.getInstance()
                .create(IFollowService.class)
                .query(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                        if (callback != null) {
                            callback.onError(NetErrorUtil.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> response) {
                        if (callback != null) {
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * Retrofit declarations for the three endpoints. Each takes the caller's map as the request
     * body.
     */
    public interface IFollowService {

        /**
         * 批量关注
         */
        @NetConfig
        @POST("/b2b/follow/unified/batch")
        j<WwdzNetResponse<Object>> batchFollow(@Body Map<String, Object> postParams);

        /**
         * 关注和取消关注接口合并
         */
        @NetConfig
        @POST("/b2b/follow/unified")
        j<WwdzNetResponse<Boolean>> unified(@Body Map<String, Object> postParams);

        /**
         * 查询是否关注
         */
        @NetConfig
        @POST("/b2b/follow/query")
        j<WwdzNetResponse<Boolean>> query(@Body Map<String, Object> postParams);
    }
}
