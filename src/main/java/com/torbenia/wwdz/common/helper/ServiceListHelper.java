/*
 * Fetches the list of service tags from the server and hands it to a callback supplied by the
 * caller. getServerList creates IServiceList through WwdzServiceManager and posts with no body. On
 * success it passes the response's data to IServiceListCallback.onSuccess; on failure it passes a
 * message built by NetErrorUtil to onError. A null callback is allowed: the request still runs and
 * the result is dropped.
 */
package com.torbenia.wwdz.common.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.ServiceListModel;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public class ServiceListHelper {
    /**
     * 获取服务列表
     */
    public static void getServerList(IServiceListCallback callback) {
        WwdzServiceManager.getInstance().create(IServiceList.class)
                .serverList()
                .subscribe(new WwdzObserver<WwdzNetResponse<List<ServiceListModel>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<List<ServiceListModel>> response) {
                        if (null != callback) {
                            // The data list is passed through without any null or empty check.
                            callback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<ServiceListModel>> response) {
                        if (null != callback) {
                            // Only the message text reaches the caller. The error type is not
                            // passed on.
                            callback.onError(NetErrorUtil.getErrorMessage(response));
                        }
                    }
                });
    }


    /**
     * Callers learn the outcome only through one of these two methods, either the list or an error
     * message.
     */
    public interface IServiceListCallback {
        void onSuccess(List<ServiceListModel> list);
        void onError(String msg);
    }

    public interface IServiceList {
        /**
         * 服务列表
         */
        @NetConfig
        @POST("/b2b/tag/item/server/list")
        Observable<WwdzNetResponse<List<ServiceListModel>>> serverList();
    }
}
