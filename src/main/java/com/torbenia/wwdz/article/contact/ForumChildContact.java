/*
 * Defines the IView callbacks a forum tab screen implements and a Present that loads its data.
 * Present holds a tabType and detailId, both empty strings until their setters run, and sends them
 * with every recommend request, so callers set them before getData. Results reach the view through
 * getData(success, data). getFloatWindowData fetches EXCHANGE floating-window entries and reports
 * them through onFloatData.
 */
package com.torbenia.wwdz.article.contact;

import android.text.TextUtils;

import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.helper.FloatHelper;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.FloatModel;
import com.torbenia.wwdz.common.model.FloatType;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForumChildContact {
    private static final String TAG = "ForumChildContact";

    public interface IView extends IBaseView {

        /**
         * When success is true, data is the BaseListData page; when false, it is the whole error
         * response.
         */
        void getData(boolean success, Object data);

        void onChildRefresh(String tabType, String detailId, boolean isForum);

        void onFloatData(boolean success, List<FloatModel> data);
    }

    public static class Present extends BasePresent<IView> {

        private String tabType = "";
        private String detailId = "";

        /**
         * next is sent only when non-empty, so null or "" leaves it out of the request; pageSize
         * is always 20.
         */
        public void getData(String next) {
            Map<String, Object> params = new HashMap<>();
            params.put("pageSize", 20);
            if (!TextUtils.isEmpty(next)) {
                params.put("next", next);
            }
            params.put("tabType", tabType);
            params.put("detailId", detailId);
            WwdzServiceManager.getInstance().create(IForumService.class)
                    .recommend(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<BaseListData<ForumModel>>>(AppUtil.get().getApplication()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<BaseListData<ForumModel>> errorBean) {
                            // Each callback here does nothing when getV() returns null.
                            if (getV() != null) {
                                // Failure also switches the page to its content state, leaving any
                                // error display to the view's getData(false, ...).
                                getV().showPageState(PageState.content());
                                getV().getData(false, errorBean);
                            }
                        }

                        @Override
                        public void onSuccess(WwdzNetResponse<BaseListData<ForumModel>> users) {
                            if (getV() != null) {
                                getV().showPageState(PageState.content());
                                // Only the response's data payload is passed on, not the wrapper.
                                getV().getData(true, users.getData());
                            }
                        }
                    });
        }

        public void getFloatWindowData() {
            FloatHelper.getFloatWindowData(FloatType.EXCHANGE, new FloatHelper.IFloatCallback() {
                @Override
                public void onError(String msg) {
                    if (getV() != null) {
                        // Failure reports success false with a null list.
                        getV().onFloatData(false, null);
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    // Only non-null data reaches the view, and it is cast to List<FloatModel>
                    // without a check.
                    if (data != null && getV() != null) {
                        getV().onFloatData(true, (List<FloatModel>) data);
                    }
                }
            });
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public void setTabType(String tabType) {
            this.tabType = tabType;
        }
    }

}
