/*
 * Holds the presenter and view contract for real-person identity checks. The presenter sends three
 * account-service requests: one gets a verification token from an ID-card name and number, one
 * gets identify info for a scene, and one reports a result code. It passes each outcome to the
 * view. Every callback gives the view a success flag and an untyped Object. On success that Object
 * is the unwrapped response data; on failure it is the whole response. Each callback checks getV()
 * for null first, so outcomes that arrive while no view is attached are dropped.
 */
package com.torbenia.wwdz.personal.contact;

import android.content.Context;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.personal.account.model.IdentifyInfoModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class RealPersonAuthContact {
    public static class Present extends BasePresent<IView> {

        /**
         * Sends the name and number under the keys idCardName and idCardNum. On success the view's
         * getToken gets the String token taken from getData(). On failure it gets the raw
         * response, so it can read the error itself.
         */
        public void getToken(Context context, String idCardName, String idCardNum) {
            Map<String, Object> map = new HashMap<>();
            map.put("idCardName", idCardName);
            map.put("idCardNum", idCardNum);
            WwdzServiceManager.getInstance().create(IAccountService.class).getIdentifyToken(map).subscribe(new WwdzObserver<WwdzNetResponse<String>>(context) {


                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<String> response) {
                    // The response is passed as-is and may carry the server's error message; the
                    // view must check the flag before casting data.
                    if (getV() != null) {
                        getV().getToken(false, response);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<String> data) {
                    if (getV() != null) {
                        getV().getToken(true, data.getData());
                    }
                }
            });
        }

        /**
         * Builds the request with a raw Map, so the scenes value is sent without type checks. On
         * success the view's onIdentifyInfo receives an IdentifyInfoModel.
         */
        public void getIdentifyInfo(Context context, String scenes)
        {
            Map  map =  new HashMap();
            map.put("scenes",scenes);
            WwdzServiceManager.getInstance().create(IAccountService.class).getIdentifyInfo(map).subscribe(new WwdzObserver<WwdzNetResponse<IdentifyInfoModel>>(context)
            {
                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<IdentifyInfoModel> response) {
                    if (getV() != null) {
                        getV().onIdentifyInfo(false, response);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<IdentifyInfoModel> response) {
                    if (getV() != null) {
                        getV().onIdentifyInfo(true, response.getData());
                    }
                }
            });
        }

        /**
         * Sends resultCode to the server. On success the view gets the Boolean from the response
         * body rather than the response object.
         */
        public void getIdentifyResult(Context context, String resultCode) {
            Map<String, Object> map = new HashMap<>();
            map.put("resultCode", resultCode);
            WwdzServiceManager.getInstance().create(IAccountService.class).getIdentifyResult(map).subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(context) {

                @Override
                public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<Boolean> response) {
                    if (getV() != null) {
                        getV().onIdentifyResult(false, response);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<Boolean> response) {
                    if (getV() != null) {
                        getV().onIdentifyResult(true, response.getData());
                    }
                }
            });
        }


    }

    /**
     * The view must branch on isSuccess before using data, because the runtime type of data
     * differs between the two cases.
     */
    public interface IView extends IBaseView {
        void getToken(boolean isSuccess, Object data);
        void onIdentifyInfo(boolean isSuccess, Object data);
        void onIdentifyResult(boolean isSuccess, Object data);


    }
}
