/*
 * Drives the bank card binding page. It reads the current binding info, checks the card state,
 * submits a card, verifies a binding with a code, and identifies the bank for a card number. Each
 * method sends one account service request and reports to the matching view callback with a
 * success flag. addBankCard and verifyBindCardInfo wrap their request in showLoading and
 * hideLoading and do not start without an attached view; the read calls start regardless and check
 * the view only when the answer arrives. Bank identification falls back to a local lookup when the
 * server gives no name.
 */
package com.torbenia.wwdz.personal.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.personal.account.model.BindCardInfoModel;
import com.torbenia.wwdz.personal.account.model.CheckCardRep;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzBankCardUtils;

import java.util.HashMap;
import java.util.Map;

public class RealNameAuthContact {

    /**
     * All callbacks except identifyBankCard take Object, so they can carry the raw response on
     * failure and the payload on success; identifyBankCard gets a bank name string in both
     * outcomes.
     */
    public interface IView extends IBaseView {
        void getBindCardInfo(boolean isSuccess, Object data);

        void verifyBindCardInfo(boolean isSuccess, Object data);

        void addBankCard(boolean isSuccess, Object data);

        void checkCard(boolean isSuccess, Object data);

        void identifyBankCard(boolean isSuccess, String bankName);
    }

    public static class Present extends BasePresent<IView> {

        public void addBankCard(Map<String, Object> params) {
            // Returns before showLoading, so when no view is attached no request is sent and no
            // loading indicator is shown.
            if (getV() == null) {
                return;
            }
            // Loading is shown before the request and hidden in both callbacks, but only if a view
            // is still attached when the response arrives.
            getV().showLoading();
            WwdzServiceManager.getInstance().create(IAccountService.class).addBankCard(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(
                            AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<Boolean> data) {
                            if (getV() != null) {
                                getV().hideLoading();
                                getV().addBankCard(false, data);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> data) {
                            if (getV() != null) {
                                getV().hideLoading();
                                // On success the view gets the Boolean payload, not the response
                                // wrapper.
                                getV().addBankCard(true, data.getData());
                            }
                        }
                    });
        }

        public void checkCard() {
            // Takes no parameters; the card state comes back as a CheckCardRep payload.
            WwdzServiceManager.getInstance().create(IAccountService.class).checkCard()
                    .subscribe(new WwdzObserver<WwdzNetResponse<CheckCardRep>>(
                            AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<CheckCardRep> data) {
                            if (getV() != null) {
                                getV().checkCard(false, data);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<CheckCardRep> data) {
                            if (getV() != null) {
                                getV().checkCard(true, data.getData());
                            }
                        }
                    });
        }

        /**
         * Params are keyed userId, cardNo and verifyCode exactly as passed; no value is checked
         * here for null or empty.
         */
        public void verifyBindCardInfo(String cardNo, String verifyCode, String userId) {
            if (getV() == null) {
                return;
            }
            getV().showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("cardNo", cardNo);
            params.put("verifyCode", verifyCode);
            WwdzServiceManager.getInstance().create(IAccountService.class).verifyBindCardInfo(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(
                            AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<Boolean> data) {
                            if (getV() != null) {
                                getV().hideLoading();
                                getV().verifyBindCardInfo(false, data);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> data) {
                            if (getV() != null) {
                                getV().hideLoading();
                                getV().verifyBindCardInfo(true, data.getData());
                            }
                        }
                    });
        }

        public void getBindCardInfo() {
            // Starts without checking the view; the view is checked only when the binding info
            // returns.
            WwdzServiceManager.getInstance().create(IAccountService.class).getBindCardInfo()
                    .subscribe(new WwdzObserver<WwdzNetResponse<BindCardInfoModel>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<BindCardInfoModel> data) {
                            if (getV() != null) {
                                getV().getBindCardInfo(false, data);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<BindCardInfoModel> data) {
                            if (getV() != null) {
                                getV().getBindCardInfo(true, data.getData());
                            }
                        }
                    });
        }

        public void identifyBankCard(String bankCardNo) {
            Map<String, String> params = new HashMap<>();
            // The card number goes in a String-valued map, unlike the Object-valued maps used by
            // the other requests.
            params.put("bankCardNo", bankCardNo);
            WwdzServiceManager.getInstance().create(IAccountService.class).identifyBankCard(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<String> data) {
                            if (getV() != null) {
                                // A failed request still reports false along with the locally
                                // derived bank name, so the view has a name to show in either
                                // outcome.
                                getV().identifyBankCard(false, WwdzBankCardUtils.getNameOfBank(bankCardNo));
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<String> data) {
                            String bankName = "";
                            // The server's name is used when it is non-empty; for a null or empty
                            // payload the local lookup by card number is used instead, and the
                            // view is then told true.
                            if (!TextUtils.isEmpty(data.getData())) {
                                bankName = data.getData();
                            } else {
                                // 如果解析不出来银行卡信息，使用本地的工具进行解析
                                bankName = WwdzBankCardUtils.getNameOfBank(bankCardNo);
                            }
                            // The name is worked out before this view check, so the local lookup
                            // runs even when no view remains.
                            if (getV() != null) {
                                getV().identifyBankCard(true, bankName);
                            }
                        }
                    });
        }
    }
}
