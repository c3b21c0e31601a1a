/*
 * Loads one page of balance detail rows for a single income tab and passes the result to the view.
 * Each call builds a fresh request from the page number and the tab's subtype. It then resets the
 * page state to content and reports either success with the list payload or failure with the whole
 * response.
 */
package com.torbenia.wwdz.personal.contact;

import android.content.Context;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.account.model.IncomeListItemModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class PaymentIncomeChildContact {

    public interface IView extends IBaseView {
        void onBalanceDetailList(boolean isSuccess, Object data);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * pageIndex is sent as given, so the caller decides whether pages start at 0 or 1. Each
         * page is fixed at 20 rows, and the tab's type is forwarded as subType while the request's
         * own type is always 2. Inside the callbacks, type names the network error type and
         * shadows this parameter.
         */
        public void sellerBalanceDetailList(Context context, int pageIndex, int type) {
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", pageIndex);
            params.put("pageSize", 20);
            params.put("type", 2);
            params.put("subType", type);
            WwdzServiceManager.getInstance().create(IAccountService.class).sellerBalanceDetailList(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<IncomeListItemModel>>>(context) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<IncomeListItemModel>> data) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().onBalanceDetailList(false, data);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<IncomeListItemModel>> data) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                getV().onBalanceDetailList(true, data.getData());
                            }
                        }
                    });
        }
    }
}
