/*
 * Contract between the phone-login screen and its presenter. IView supplies the inputs and UI
 * hooks, and Presenter sends the SMS request and the login request. Both requests read the phone
 * (and code) from the view at call time. Both return early when the view is detached, both before
 * sending and in the callbacks that touch the view. A successful login saves the token and login
 * status, then either routes to WeChat binding or records the account, marks the status normal,
 * signals success and finishes the view. wechatInfo is attached to the login request only when it
 * was set beforehand.
 */
package com.torbenia.wwdz.account.ui.phonelogin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.WechatInfo;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.account.ui.switchaccount.AccountSwitchUtil;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginContact {

    /**
     * Implemented by PhoneLoginActivity. The presenter pulls input through these getters rather
     * than receiving it as arguments.
     */
    public interface IView extends IBaseView {
        String getPhone();
        String getSmsCode();

        boolean isWxInstall();

        void startTimeCountDown();
    }

    public static class Presenter extends BasePresent<IView> {
        // 微信授权登录返回的微信信息
        private WechatInfo wechatInfo;

        // 发送验证码
        public void sendSmsAuthCode() {
            // A detached view means there is no phone to read and no context for the observer, so
            // nothing is sent.
            if (getV() == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("phone", getV().getPhone());
            // Uses the same platformId as the login request.
            map.put("platformId", 10001);
            WwdzServiceManager.getInstance()
                    .create(AccountServiceApi.class)
                    .sendSmsAuthCode(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<String>>(getV().getCtx()) {
                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<String> response) {
                            // Only a toast is shown, so the view is not needed here. The fallback
                            // text is used when the response gives no message.
                            NetErrorUtil.toastErrorMessage(response, "短信发送失败，请稍后再试");
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<String> stringWwdzNetResponse) {
                            if (getV() == null) {
                                return;
                            }
                            // A delivered response can still report failure. In that case the
                            // server's message is shown and no countdown starts, so the button
                            // stays usable.
                            if (stringWwdzNetResponse.isSuccess()) {
                                getV().startTimeCountDown();
                            } else {
                                ToastUtil.showToast(stringWwdzNetResponse.getMessage());
                            }
                        }
                    });
        }

        // 使用手机号和验证码登录
        public void loginByPhoneAndAuthCode() {
            if (getV() == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("phone", getV().getPhone());
            map.put("authCode", getV().getSmsCode());
            // Built from the app channel; for example, channel "store" gives "Android-store".
            map.put("source", "Android-" + AppUtil.get().getChannel());
            // 固定为15
            map.put("type", 15);
            // 平台id
            map.put("platformId", 10001);
            if (wechatInfo != null) {
                // The key is only present in the WeChat-bind flow; otherwise the request omits it
                // entirely.
                map.put("wechatInfo", wechatInfo);
            }
            // Both callbacks hide this loading, but only when the view is still attached.
            getV().showLoading(false);
            WwdzServiceManager.getInstance()
                    .create(AccountServiceApi.class)
                    .loginByPhoneAndAuthCode(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<UserLoginModel>>(getV().getCtx()) {

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserLoginModel> response) {
                            if (getV() == null) {
                                return;
                            }
                            getV().hideLoading();
                            NetErrorUtil.toastErrorMessage(response, "登录失败，请稍后再试");
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<UserLoginModel> userLoginModelWwdzNetResponse) {
                            if (getV() == null) {
                                return;
                            }
                            getV().hideLoading();
                            // A successful response with null data is handled like a failure and
                            // shows the server message.
                            if (userLoginModelWwdzNetResponse.isSuccess() && userLoginModelWwdzNetResponse.getData() != null) {
                                // 记录用户登录的Token
                                AccountUtil.get().saveUserToken(userLoginModelWwdzNetResponse.getData().getToken());
                                // 记录登录的状态，如果是2，那么就需要进行绑定
                                AccountUtil.get().saveLoginStatus(userLoginModelWwdzNetResponse.getData().getLoginStatus());
                                // 如果需要绑定微信，拉起微信绑定页面
                                if (userLoginModelWwdzNetResponse.getData().getLoginStatus() == UserLoginModel.LOGIN_STATUS_NO_WECHAT
                                    && getV().isWxInstall()) {
                                    // This screen stays open, and the token and the no-WeChat
                                    // status saved above remain stored.
                                    RouterUtil.get().navigation("/account/activity/bindWechat");
                                } else {
                                    // 通知登录成功
                                    AccountSwitchUtil.addAccount(getV().getPhone(), getV().getSmsCode());
                                    // The status is forced to normal even when the server reported
                                    // no WeChat but isWxInstall returned false. The phone and code
                                    // are read from the view before finishAct.
                                    AccountUtil.get().saveLoginStatus(UserLoginModel.LOGIN_STATUS_NORMAL);
                                    AccountUtil.get().loginSuccess();
                                    getV().finishAct();
                                }
                            } else {
                                ToastUtil.showToast(userLoginModelWwdzNetResponse.getMessage());
                            }
                        }
                    });
        }

        public void setWechatInfo(WechatInfo wechatInfo) {
            // Must be called before loginByPhoneAndAuthCode to take effect. Null clears it, so the
            // login request omits wechatInfo.
            this.wechatInfo = wechatInfo;
        }
    }
}
