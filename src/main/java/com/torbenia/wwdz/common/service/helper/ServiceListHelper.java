/*
 * Fetches the service list from the server and passes it, or an error message, to an optional
 * callback. getServerList posts with no body through IServiceList. It hands response.getData() to
 * onSuccess and the message from NetErrorUtil to onError.
 */
package com.torbenia.wwdz.common.service.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.ServiceListModel;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import d.b.j;

import java.util.List;

import retrofit2.http.POST;

public class ServiceListHelper {
    public interface IServiceListCallback {
        void onError(String message);

        void onSuccess(List<ServiceListModel> serviceList);
    }

    /**
     * Returns at once. The callback runs later, when the observer gets a result, and a null
     * callback means the result is dropped.
     */
    public static void getServerList(ServiceListHelper.IServiceListCallback callback) {
        WwdzServiceManager.getInstance()
                .create(ServiceListHelper.IServiceList.class)
                .serverList()
                .subscribe(new WwdzObserver<WwdzNetResponse<List<ServiceListModel>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<List<ServiceListModel>> response) {
                        if (callback != null) {
                            callback.onError(NetErrorUtil.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<List<ServiceListModel>> response) {
                        if (callback != null) {
                            // The list is passed on without an isSuccess() check, the same as in
                            // FollowHelper.followOrCancel.
                            callback.onSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * POST endpoint with no request body, whose data is a list of ServiceListModel.
     */
    public interface IServiceList {

        /**
         * 获取服务列表信息
         */
        @NetConfig
        @POST("/b2b/tag/item/server/list")
        j<WwdzNetResponse<List<ServiceListModel>>> serverList();
    }
}
