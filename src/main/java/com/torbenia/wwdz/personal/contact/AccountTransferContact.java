/*
 * Presenter for an account transfer screen. It fetches a dynamic code and a tip text, and it
 * verifies the code the user entered. Each request reports to the attached view through a callback
 * that takes a success flag and either the response data or, on failure, the nullable raw
 * response, so the view has to check the flag before casting the Object. A result is dropped when
 * no view is attached at the moment the response arrives. Observers are built with the application
 * context rather than an Activity.
 */
package com.torbenia.wwdz.personal.contact;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.personal.account.model.AccountTransferModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class AccountTransferContact {
    /**
     * Each callback receives the response data when isSuccess is true, and the possibly null
     * failure response otherwise.
     */
    public interface IView extends IBaseView {
        void getAccountTransferCode(boolean isSuccess, Object o);

        void verifyTransfer(boolean isSuccess, Object o);

        void getAccountTransferTip(boolean isSuccess, Object o);
    }

    public static class Present extends BasePresent<IView> {

        /**
         * 获取动态码
         */
        public void getAccountTransferCode() {
            // Requests a new dynamic code; on success the AccountTransferModel data goes to the
            // view.
            WwdzServiceManager.getInstance().create(IAccountService.class)
                    .getAccountTransferCode()
                    .subscribe(new WwdzObserver<WwdzNetResponse<AccountTransferModel>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<AccountTransferModel> httpResult) {
                            // getV may return null once the view has detached, so results are
                            // delivered only while a view is attached.
                            if (null != getV()) {
                                getV().getAccountTransferCode(false, httpResult);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<AccountTransferModel> response) {
                            if (null != getV()) {
                                getV().getAccountTransferCode(true, response.getData());
                            }
                        }
                    });
        }

        /**
         * Loads a tip string; on success the raw String data is handed to getAccountTransferTip.
         */
        public void getAccountTransferTip() {
            WwdzServiceManager.getInstance().create(IAccountService.class)
                    .getAccountTransferTip()
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<String> httpResult) {
                            if (null != getV()) {
                                getV().getAccountTransferTip(false, httpResult);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<String> response) {
                            if (null != getV()) {
                                getV().getAccountTransferTip(true, response.getData());
                            }
                        }
                    });
        }

        /**
         * 校验动态码
         */
        public void verifyTransfer(String messageCode, AccountTransferModel accountTransferModel) {
            // With a null model the map stays empty and is still sent, without serialNo,
            // tranAmount or messageCode.
            Map<String, String> map = new HashMap<>();
            if (null != accountTransferModel) {
                map.put("serialNo", accountTransferModel.getSerialNo());
                map.put("tranAmount", accountTransferModel.getTranAmount());
                // messageCode is added only inside this branch, so it is sent only together with
                // serialNo and tranAmount.
                map.put("messageCode", messageCode);
            }
            WwdzServiceManager.getInstance().create(IAccountService.class)
                    .verifyTransfer(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<Object> httpResult) {
                            if (null != getV()) {
                                getV().verifyTransfer(false, httpResult);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Object> response) {
                            if (null != getV()) {
                                getV().verifyTransfer(true, response.getData());
                            }
                        }
                    });
        }
    }
}
