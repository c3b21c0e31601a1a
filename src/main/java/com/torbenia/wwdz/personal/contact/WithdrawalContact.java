/*
 * Holds the presenter and view contract for a withdrawal screen. init maps a numeric type code to
 * a display title kept in the public title field. withdrawDetail requests withdrawal details from
 * the account service for a type and hands the result to the view. The two methods share no state,
 * so either can be called alone. getTitle returns null until init has matched a known code.
 */
package com.torbenia.wwdz.personal.contact;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.personal.account.model.WithdrawDetailModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalContact {
    public static class Present extends BasePresent<IView> {

        /**
         * Public and mutable. It keeps its previous value, null at first, when init gets a code
         * outside its cases.
         */
        public String title;

        public String getTitle() {
            return title;
        }

        /**
         * Codes 1000 and 6000 produce the same title. An unmatched code such as 4000 leaves title
         * as it was, because the switch has no default.
         */
        public void init(Context context,int type, TextView titleText, TextView descText)
        {
            switch (type) {
                case 1000:
                    title = "货款提现";
                    break;
                case 2000:
                    title = "佣金提现";
                    break;
                case 3000:
                    title = "余额提现";
                    break;
                case 5000:
                   title = "推广账户提现";
                    break;
                case 6000:
                    title = "货款提现";
                    break;
            }

        }

        /**
         * Only codes 1000 and 3000 add a type parameter, as the strings "9" and "10". For code
         * 2000, for example, the request goes out with an empty map.
         */
        public void withdrawDetail(Context context,int type)
        {
            Map<String, Object> map = new HashMap<>();
            switch (type) {
                case 1000:
                    map.put("type","9");
                    break;
                case 3000:
                    map.put("type","10");
                    break;
            }
            WwdzServiceManager.getInstance().create(IAccountService.class).withDrawDetail(map).subscribe(new WwdzObserver<WwdzNetResponse<WithdrawDetailModel>>(context) {
                @Override
                public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<WithdrawDetailModel> response) {
                    // Failure is not reported to the view. The server message is toasted through
                    // the context passed to withdrawDetail, and only when the message is
                    // non-empty.
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        ToastUtil.toastShortMessage(context, response.getMessage());
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<WithdrawDetailModel> response) {
                    if (getV() != null) {
                        // The flag is always true here, since failures never reach this callback;
                        // data is the WithdrawDetailModel from the response body.
                        getV().onDrawDetailSuccess(true, response.getData());
                    }
                }
            });


        }


    }


    /**
     * Payloads are typed Object, so the view casts data to the model it expects.
     */
    public interface IView extends IBaseView {
        void onDrawDetailSuccess(boolean isSuccess, Object data);

        void onC2CFeeDescSuccess(boolean isSuccess, Object data);
    }
}
