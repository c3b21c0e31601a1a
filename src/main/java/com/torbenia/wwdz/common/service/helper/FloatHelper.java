/*
 * Requests the floating layers for one FloatType from the server and hands the result to a
 * callback supplied by the caller. getFloatWindowData builds a body with the type's value under
 * "type", posts it through IFloatService, and forwards either the success data or a failure
 * message. With a null callback the request still runs, but its result is discarded.
 */
package com.torbenia.wwdz.common.service.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import d.b.j;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class FloatHelper {
    /**
     * type must be non-null, because type.getType() is called before any request is made.
     */
    public static void getFloatWindowData(FloatType type, IFloatCallback iFloatCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type.getType());
        WwdzServiceManager.getInstance()
                .create(IFloatService.class)
                .queryFloatingLayers(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<List<FloatModel>>>(AppUtil.get().getApplication()) {

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<List<FloatModel>> response) {
                        if (iFloatCallback != null) {
                            iFloatCallback.onError(NetErrorUtil.getErrorMessage(response));
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<List<FloatModel>> response) {
                        if (iFloatCallback != null) {
                            // The list is handed over as Object, so receivers need to cast it back
                            // to List<FloatModel>. response.isSuccess() is not checked here.
                            iFloatCallback.onSuccess(response.getData());
                        }
                    }
                });
    }

    public interface IFloatCallback {
        void onSuccess(Object data);
        void onError(String errorMessage);
    }


    public interface IFloatService {
        @NetConfig
        @POST("/b2b/home/queryFloatingLayers")
        j<WwdzNetResponse<List<FloatModel>>> queryFloatingLayers(@Body Map<String, Object> params);
    }
}
