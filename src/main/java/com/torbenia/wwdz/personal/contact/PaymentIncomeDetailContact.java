/*
 * Loads one balance detail record and offers a jump to the related order page.
 * sellerBalanceDetailList picks one of two detail endpoints by type, resets the page state, and
 * then passes either the payload or the failed response to the view. toDetail asks the server for
 * a route to the order and opens it only when a non-empty route comes back.
 */
package com.torbenia.wwdz.personal.contact;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.account.model.SellerBalanceDetailModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class PaymentIncomeDetailContact {

    public interface IView extends IBaseView {
        void onSellerBalanceDetail(boolean isSuccess, Object data);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * Fetches a single record for id; the type string only decides which endpoint serves it.
         */
        public void sellerBalanceDetailList(String id, String type) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            Observable<WwdzNetResponse<SellerBalanceDetailModel>> observable = null;
            // Only the exact string "1" selects payBalanceDetail. Any other value, including null,
            // goes to sellerBalanceDetail, because "1".equals(null) is false.
            if ("1".equals(type)) {
                observable = WwdzServiceManager.getInstance().create(IAccountService.class).payBalanceDetail(params);
            } else {
                observable = WwdzServiceManager.getInstance().create(IAccountService.class).sellerBalanceDetail(params);
            }
            if (observable == null) {
                return;
            }
            observable.subscribe(new WwdzObserver<WwdzNetResponse<SellerBalanceDetailModel>>(
                    AppUtil.get().getApplication()) {
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<SellerBalanceDetailModel> data) {
                    if (getV() != null) {
                        // The page state returns to content in both outcomes before the view is
                        // told the result.
                        getV().showPageState(PageState.content());
                        getV().onSellerBalanceDetail(false, data);
                    }
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<SellerBalanceDetailModel> data) {
                    if (getV() != null) {
                        getV().showPageState(PageState.content());
                        getV().onSellerBalanceDetail(true, data.getData());
                    }
                }
            });
        }

        /**
         * id is sent as orderId, and the server answers with a route string that is handed to the
         * router unchanged.
         */
        public void toDetail(String id) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderId", id);
            WwdzServiceManager.getInstance().create(IAccountService.class).orderDetailRoute(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(
                    AppUtil.get().getApplication()) {
                @Override
                public void onSuccess(@NonNull WwdzNetResponse<String> data) {
                    // A null or empty route means there is nothing to open, so no navigation
                    // happens.
                    if (!TextUtils.isEmpty(data.getData())) {
                        RouterUtil.get().navigation(data.getData());
                    }
                }

                // Failures lead to no view callback and no navigation.
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<String> data) {

                }
            });
        }
    }
}
