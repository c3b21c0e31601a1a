/*
 * Presenter for the withdrawal confirmation screen. confirmWithdrawalInit shows or hides a fee row
 * and a companion view depending on the withdrawal type, and for type 5000 it also fetches the fee
 * into that row. withDrawApply then submits the amount and password, with the type translated to
 * the server's code. The submission result is toasted here and also passed to the view.
 */
package com.torbenia.wwdz.personal.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.personal.account.view.CustomWithdrawalView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class ConfirmWithdrawalContact {
    public interface IView extends IBaseView {
        void onWithdrawal(boolean isSuccess, Object o);
    }

    public static class Present extends BasePresent<IView> {

        /**
         * 确认提现
         */
        public void withDrawApply(Context context, int withdrawalType, String amount, String password) {
            Map<String, Object> map = new HashMap<>();
            map.put("money", amount);
            map.put("password", password);
            // Screen type codes map to server type values: 1000 to 9, 2000 to 1, 5000 to 5, 6000
            // to 6 and 3000 to 10. Any other code sends the request with no type entry.
            switch (withdrawalType) {
                case 1000://货款提现
                    map.put("type", 9);
                    break;
                case 2000:
                    map.put("type", 1);
                    break;
                case 5000:
                    map.put("type", 5);
                    break;
                case 6000://分销货款提现
                    map.put("type", 6);
                    break;
                case 3000:
                    map.put("type", 10);
                    break;
            }
            WwdzServiceManager.getInstance().create(IAccountService.class)
                    .withDrawApply(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(context) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<String> httpResult) {
                            // On failure the view is told first, and then the server message is
                            // toasted when there is one.
                            if (null != getV()) {
                                getV().onWithdrawal(false, httpResult);
                            }
                            if (httpResult != null && !TextUtils.isEmpty(httpResult.getMessage())) {
                                ToastUtil.showToast(httpResult.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<String> response) {
                            // On success the returned string itself is the toast text, shown
                            // before the view callback.
                            if (!TextUtils.isEmpty(response.getData())) {
                                ToastUtil.showToast(response.getData());
                            }
                            if (null != getV()) {
                                getV().onWithdrawal(true, response.getData());
                            }
                        }
                    });
        }

        /**
         * 不同提现类型初始化视图
         */
        public void confirmWithdrawalInit(long amount, int withdrawalType, CustomWithdrawalView customWithdrawalView, View view) {
            // Codes 5000 and 2000 show the fee row and the view passed in, and only 5000 requests
            // the fee. Codes 1000, 3000 and 6000 hide both, and any other code leaves their
            // visibility unchanged.
            switch (withdrawalType) {
                case 5000:
                    customWithdrawalView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    // The fee row becomes visible before the fee arrives, so it shows its previous
                    // content until the response replaces it.
                    withdrawFee(amount, customWithdrawalView);
                    break;
                case 6000://分销货款提现
                case 1000://货款提现
                case 3000:
                    customWithdrawalView.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    break;
                case 2000:
                    customWithdrawalView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    break;

            }
        }

        /**
         * 提现手续费
         */
        private void withdrawFee(long money, CustomWithdrawalView customWithdrawalView) {
            Map<String, Object> map = new HashMap<>();
            // Unlike the string amount in withDrawApply, money is sent here as a long, and source
            // as the string "5".
            map.put("money", money);
            map.put("source", String.valueOf(5));
            WwdzServiceManager.getInstance().create(IAccountService.class)
                    .withDrawFee(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(customWithdrawalView.getContext()) {
                        @Override
                        public void onSuccess(WwdzNetResponse<String> response) {
                            // An empty fee string leaves the row's content as it was.
                            if (!TextUtils.isEmpty(response.getData())) {
                                customWithdrawalView.setCustomContent(response.getData());
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<String> httpResult) {

                        }
                    });
        }
    }
}
