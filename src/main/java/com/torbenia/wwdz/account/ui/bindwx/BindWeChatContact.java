/*
 * MVP contract for the WeChat bind screen: IView adds nothing to IBaseView, and
 * Presenter.weChatAuthorization posts the WeChat code to AccountServiceApi.wechatAuthorization
 * while a loading indicator shows. A true result saves LOGIN_STATUS_NORMAL, calls
 * AccountUtil.loginSuccess and closes the screen; any other result leaves the screen open.
 */
package com.torbenia.wwdz.account.ui.bindwx;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.lib.utils.CrashUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class BindWeChatContact {

    public interface IView extends IBaseView {

    }

    public static class Presenter extends BasePresent<IView>{

        /**
         * 微信登录授权
         * @param code 微信返回的code
         */
        public void weChatAuthorization(String code){
            if (getV() == null){
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            // source is "Android-" followed by the app channel; for example, a channel abc gives
            // Android-abc.
            map.put("source", "Android-"+ AppUtil.get().getChannel());
            map.put("type", 15);
            map.put("platformId", 10001);
            getV().showLoading(false);
            //request
            WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                    .wechatAuthorization(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(getV().getCtx()) {
                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<Boolean> error) {
                            // The screen may have been closed while the request ran, so the view
                            // is checked again before it is touched.
                            if (getV() == null){
                                return;
                            }
                            getV().hideLoading();
                            // error may be null, hence the check. Code 4021 gets its own retry
                            // toast and a Bugly report, then returns so the generic message is not
                            // shown as well.
                            if (error != null && error.getCode() == 4021){
                                ToastUtil.showToast("网络开小差了，请重新尝试");
                                CrashUtil.reportBugly("获取微信详情失败[4021]");
                                return;
                            }
                            // All other failures, including a null error, go to NetErrorUtil with
                            // this fallback text.
                            NetErrorUtil.toastErrorMessage(error,"绑定失败，请稍后再试");
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> t) {
                            if (getV() == null){
                                return;
                            }
                            getV().hideLoading();
                            // getData() is a Boolean, so the null check keeps the unboxing in the
                            // last test from throwing. A successful response whose data is false
                            // or missing falls to the else branch and toasts the server message.
                            if (t.isSuccess() && t.getData() != null && t.getData()){
                                AccountUtil.get().saveLoginStatus(UserLoginModel.LOGIN_STATUS_NORMAL);
                                AccountUtil.get().loginSuccess();
                                getV().finishAct();
                            }else {
                                ToastUtil.showToast(t.getMessage());
                            }
                        }
                    });
        }
    }

}
