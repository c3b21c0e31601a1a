/*
 * Groups the view contract and presenter for the personal center page. The page loads two
 * independent pieces of data: header info from centerInfo and the list of center entries from
 * center. Each request reports to its own view callback, passing the unwrapped payload on success
 * and the whole response on failure. Only the entries request switches the page state back to
 * content.
 */
package com.torbenia.wwdz.personal.contact;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.my.model.MineContentModel;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.personal.service.IMineService;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.List;

public class MineContact {

    public interface IView extends IBaseView {
        void headData(boolean isSuccess, Object data);
        void myIndexData(boolean isSuccess, Object data);
    }

    public static class Present extends BasePresent<IView> {

        public void getHeadData() {
            // On failure the view receives the raw response object, and on success only getData(),
            // so headData has to tell the two apart by the flag.
            WwdzServiceManager.getInstance().create(IMineService.class).centerInfo()
                    .subscribe(new WwdzObserver<WwdzNetResponse<UserSettingInfoModel>>(AppUtil.get().getApplication()) {
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserSettingInfoModel> data) {
                    // The view is read when the answer arrives, so it is checked for null in each
                    // callback; with no view the result is discarded.
                    if (getV() != null) {
                        getV().headData(false, data);
                    }
                }
                @Override
                public void onSuccess(WwdzNetResponse<UserSettingInfoModel> data) {
                    if (getV() != null) {
                        getV().headData(true, data.getData());
                    }
                }
            });
        }

        public void smallProgramUserOrSellerCenter() {
            WwdzServiceManager.getInstance().create(IMineService.class).center()
                    .subscribe(new WwdzObserver<WwdzNetResponse<List<MineContentModel>>>(AppUtil.get().getApplication()) {
                @Override
                public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<MineContentModel>> data) {
                    if (getV() != null) {
                        // The page state is set back to content before the result is delivered,
                        // whether the request succeeded or failed.
                        getV().showPageState(PageState.content());
                        getV().myIndexData(false, data);
                    }
                }

                @Override
                public void onSuccess(WwdzNetResponse<List<MineContentModel>> data) {
                    if (getV() != null) {
                        getV().showPageState(PageState.content());
                        getV().myIndexData(true, data.getData());
                    }
                }
            });
        }
    }
}
