/*
 * Asks the server for an order route using the caller's params. It then reports the result through
 * an IRouteCallBack or, when no callback is given, navigates to the returned route itself. The
 * request starts as soon as toDetail subscribes, and the observer is built on the application
 * context.
 */
package com.torbenia.wwdz.product.util;

import android.text.TextUtils;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.product.service.IRouteCallBack;
import com.torbenia.wwdz.product.service.ITabRecommendService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.Map;

public class GoRouteUtil {

    public static void toDetail(Map<String, Object> params, final IRouteCallBack callBack){
        WwdzServiceManager.getInstance().create(ITabRecommendService.class).getRoute(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<String>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<String> response) {
                        if (null != callBack) {
                            // On failure the whole response, not its data, is passed with status
                            // false, so the callback must check status before treating data as a
                            // route string.
                            callBack.toRoute(false, response);
                        }
                    }

                    @Override
                    public void onSuccess(WwdzNetResponse<String> response) {
                        if (null != callBack) {
                            // On success only the route string is passed, with status true.
                            callBack.toRoute(true, response.getData());
                        } else {
                            // Without a callback, navigate to the returned route directly
                            if(!TextUtils.isEmpty(response.getData())){
                                RouterUtil.get().navigation(response.getData());
                            }
                        }
                    }
                });
    }
}
