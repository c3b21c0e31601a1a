/*
 * Requests the floating layers for one float type from the home endpoint and reports them through
 * a two-method callback. The type's value goes into the POST body under the "type" key. On success
 * the callback receives the list as a plain Object; on failure it receives a message built from
 * the error response.
 */
package com.torbenia.wwdz.common.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class FloatHelper {

    public static void getFloatWindowData(FloatType type, IFloatCallback iFloatCallback) {
        Map<String,Object> map = new HashMap<>();
        // type must be non-null, because its getType() is called before the request is built.
        map.put("type",type.getType());
        WwdzServiceManager.getInstance().create(IFloatService.class)
                .queryFloatingLayers(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<List<FloatModel>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<List<FloatModel>> listWwdzNetResponse) {
                        if (iFloatCallback != null) {
                            // The list reaches onSuccess typed as Object, so the caller has to
                            // cast it back to List<FloatModel>.
                            iFloatCallback.onSuccess(listWwdzNetResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<List<FloatModel>> listWwdzNetResponse) {
                        if (iFloatCallback != null) {
                            // The error text comes from the response object passed to onFailure;
                            // the error type argument is not used here.
                            iFloatCallback.onError(NetErrorUtil.getErrorMessage(listWwdzNetResponse));
                        }
                    }
                });
    }

    public interface IFloatService {
        @NetConfig
        @POST("/b2b/home/queryFloatingLayers")
        Observable<WwdzNetResponse<List<FloatModel>>> queryFloatingLayers(@Body Map<String,Object> map);
    }

    public interface IFloatCallback {
        void onSuccess(Object object);
        void onError(String msg);
    }
}
