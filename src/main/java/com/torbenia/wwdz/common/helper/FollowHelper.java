/*
 * Wraps three follow endpoints (unified follow or unfollow, follow-state query, and batch follow).
 * Each takes a body map built by the caller and reports to the same callback interface. The two
 * single calls pass the Boolean data to onSuccess whenever the observer reports success. The batch
 * call also checks the response's success flag and turns a response whose flag is false into an
 * error. Every method skips the callback when it is null but still sends the request.
 */
package com.torbenia.wwdz.common.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class FollowHelper {

    /**
     * The map is sent unchanged as the request body; this class adds no keys, so the caller must
     * supply every field the endpoint expects.
     */
    public static void followOrCancel(Map<String,Object> map, IFollowCallback followCallback) {
        WwdzServiceManager.getInstance().create(IFollowService.class)
                .unified(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> booleanWwdzNetResponse) {
                        if (followCallback != null) {
                            // The Boolean data is passed on typed as Object, so the caller casts
                            // it back to Boolean.
                            followCallback.onSuccess(booleanWwdzNetResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<Boolean> booleanWwdzNetResponse) {
                        if (followCallback != null) {
                            followCallback.onError(NetErrorUtil.getErrorMessage(booleanWwdzNetResponse));
                        }
                    }
                });
    }
    /**
     * Same flow as followOrCancel, against the query endpoint; the success value is the follow
     * state the server returns.
     */
    public static void queryFollow(Map<String,Object> map, IFollowCallback followCallback) {
        WwdzServiceManager.getInstance().create(IFollowService.class)
                .query(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<Boolean> booleanWwdzNetResponse) {
                        if (followCallback != null) {
                            followCallback.onSuccess(booleanWwdzNetResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<Boolean> booleanWwdzNetResponse) {
                        if (followCallback != null) {
                            followCallback.onError(NetErrorUtil.getErrorMessage(booleanWwdzNetResponse));
                        }
                    }
                });
    }

    public static void batchFollow(Map<String, Object> map, IFollowCallback followCallback) {
        WwdzServiceManager.getInstance().create(IFollowService.class)
                .batchFollow(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<Object> booleanWwdzNetResponse) {
                        if (followCallback != null) {
                            // Unlike the two single calls, the batch path checks isSuccess inside
                            // onSuccess, so a delivered response whose flag is false goes to
                            // onError instead.
                            if (booleanWwdzNetResponse.isSuccess()) {
                                followCallback.onSuccess(booleanWwdzNetResponse.getData());
                            } else {
                                followCallback.onError(NetErrorUtil.getErrorMessage(booleanWwdzNetResponse));
                            }
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<Object> booleanWwdzNetResponse) {
                        // Network and server failures also reach onError, with a message built
                        // from the failed response.
                        if (followCallback != null) {
                            followCallback.onError(NetErrorUtil.getErrorMessage(booleanWwdzNetResponse));
                        }
                    }
                });
    }

    /**
     * Three POST endpoints: unified and query return a Boolean payload, while the batch endpoint
     * returns an untyped Object.
     */
    public interface IFollowService {
        @NetConfig
        @POST("/b2b/follow/unified")
        Observable<WwdzNetResponse<Boolean>> unified(@Body Map<String,Object> map);

        @NetConfig
        @POST("/b2b/follow/query")
        Observable<WwdzNetResponse<Boolean>> query(@Body Map<String,Object> map);

        @NetConfig
        @POST("/b2b/follow/unified/batch")
        Observable<WwdzNetResponse<Object>> batchFollow(@Body Map<String,Object> map);
    }

    /**
     * Shared by all three methods: onSuccess carries the response data and onError a readable
     * message.
     */
    public interface IFollowCallback {
        void onSuccess(Object object);
        void onError(String msg);
    }
}
