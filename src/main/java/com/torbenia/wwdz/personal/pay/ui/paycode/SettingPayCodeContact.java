/*
 * MVP contract for the set-payment-password screen. Present builds request maps and calls
 * IAccountService through WwdzServiceManager. Each result reaches IView as a (boolean, Object)
 * pair. On failure the Object is the whole response, which may be null; on success it is the
 * response's getData() string. Every callback checks getV() first, so results arriving after the
 * view detaches are dropped.
 */
package com.torbenia.wwdz.personal.pay.ui.paycode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 合同
 */
public class SettingPayCodeContact {
    /**
     * When the flag is false, the Object is a WwdzNetResponse or null. The view casts it on that
     * basis.
     */
    public interface IView extends IBaseView {
        void sendSmsCode(boolean isSuccess, Object o);

        void setPaymentPasswordNew(boolean isSuccess, Object o);
    }

    public static class Present extends BasePresent<IView> {

        public void sendSmsCode(String phone, String userId) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("userId", userId);
            // Both requests in this contract send the same scene value "2".
            map.put("scene", "2");
            WwdzServiceManager.getInstance().create(IAccountService.class).sendSmsCode(map).subscribe(new WwdzObserver<WwdzNetResponse<String>>(AppUtil.get().getApplication()) {
                @Override
                public void onFailure(WwdzNetErrorType netErrorType, @Nullable WwdzNetResponse<String> response) {
                    // Skips reporting when no view is attached.
                    if (getV() != null) {
                        getV().sendSmsCode(false, response);
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<String> stringWwdzNetResponse) {
                    if (getV() != null) {
                        getV().sendSmsCode(true, stringWwdzNetResponse.getData());
                    }
                }

            });
        }

        /**
         * Sends password and confirmation as given. No validation happens here; the activity
         * checks presence, equality and length before calling.
         */
        public void setPaymentPasswordNew(String phone, String userId, String
                code, String password, String confirmPassword) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            map.put("userId", userId);
            map.put("password", password);
            map.put("confirmPassword", confirmPassword);
            map.put("scene", "2");
            WwdzServiceManager.getInstance().create(IAccountService.class).setPaymentPasswordNew(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, @Nullable WwdzNetResponse<String> response) {
                            if (getV() != null) {
                                getV().setPaymentPasswordNew(false, response);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<String> stringWwdzNetResponse) {
                            if (getV() != null) {
                                getV().setPaymentPasswordNew(true, stringWwdzNetResponse.getData());
                            }
                        }

                    });
        }

    }
}
