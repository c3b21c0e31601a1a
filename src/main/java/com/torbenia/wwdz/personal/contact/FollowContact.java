/*
 * Presenter that loads one page of the followed-shops list through IFollowService and hands it to
 * the view. For either outcome it first switches the view's page state back to content, then calls
 * onFollowData with a success flag and either the list data or the raw failure response.
 */
package com.torbenia.wwdz.personal.contact;

import android.content.Context;

import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.follow.model.FollowShopModel;
import com.torbenia.wwdz.personal.service.IFollowService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class FollowContact {
    public interface IView extends IBaseView {
        void onFollowData(boolean isSuccess, Object object);
    }

    public static class Present extends BasePresent<IView> {
        /**
         * 在关注页请求关注列表
         *
         * @param pageIndex 当前页
         */
        public void getUserGiftPanel(Context context, String officialFlag, int pageIndex){
            // Pages are fixed at 20 items; pageIndex selects the page, and officialFlag is sent as
            // queryString.
            Map<String, Object> map = new HashMap<>();
            map.put("pageSize",20);
            map.put("pageIndex",pageIndex);
            map.put("queryString", officialFlag);
            WwdzServiceManager.getInstance().create(IFollowService.class)
                    .getUserGiftPanel(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<FollowShopModel>>>(context) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<FollowShopModel>> httpResult) {
                            // The content state is restored even on failure, which leaves error
                            // handling to onFollowData.
                            if (getV()!=null){
                                getV().showPageState(PageState.content());
                                getV().onFollowData(false,httpResult);
                            }
                        }
                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<FollowShopModel>> httpResult) {
                            // Nothing is delivered once the view has detached, because getV is
                            // checked first.
                            if (getV()!=null){
                                getV().showPageState(PageState.content());
                                getV().onFollowData(true,httpResult.getData());
                            }
                        }
                    });
        }
    }
}
