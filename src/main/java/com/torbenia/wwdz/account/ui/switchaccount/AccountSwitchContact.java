/*
 * Pairs the switch-account presenter with the view interface it calls. The presenter builds a
 * phone login request from the view's phone and code, shows loading, and handles the server reply.
 * On success it saves the token and login status. It then either routes to WeChat binding, or
 * marks the login normal, completes it, and two seconds later records the account and closes the
 * view. Every callback first checks that a view is still attached.
 */
package com.torbenia.wwdz.account.ui.switchaccount;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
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

public class AccountSwitchContact{

    public static class Presenter extends BasePresent<IView>{
        public void loginByPhoneAndAuthCode(String mobile){
            // No request is made without a view, since the code and the context both come from the
            // view.
            if (getV() == null) {
                return;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("phone", mobile);
            // 验证码
            params.put("authCode", getV().getSmsCode());
            //授权来源
            params.put("source", "Android-" + AppUtil.get().getChannel());
            //场景标示
            params.put("type", 15);
            // The loading shown here is hidden on a failure, on an unsuccessful or empty reply, on
            // the bind-wechat route, and in addAccountAndFinish after the delay.
            getV().showLoading(false);
            WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                    .loginByPhoneAndAuthCode(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<UserLoginModel>>(getV().getCtx()) {
                        // 记录本次登录的账号并关闭页面
                        private void addAccountAndFinish(String mobile) {
                            // Runs two seconds after a successful login. If the view has gone by
                            // then, nothing is recorded and nothing is closed.
                            if (Presenter.this.getV() == null) {
                                return;
                            }
                            Presenter.this.getV().hideLoading();
                            // Passes the same code that was sent, so addAccount stores the account
                            // only when that code equals the fixed switch code.
                            AccountSwitchUtil.addAccount(mobile, Presenter.this.getV().getSmsCode());
                            Presenter.this.getV().finishAct();
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<UserLoginModel> response) {
                            if (Presenter.this.getV() == null) {
                                return;
                            }
                            Presenter.this.getV().hideLoading();
                            NetErrorUtil.toastErrorMessage(response, "登录失败，请稍后再试");
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<UserLoginModel> response) {
                            if (Presenter.this.getV() == null) {
                                return;
                            }
                            // A reply that reports success but carries no data is handled like a
                            // failure: loading is hidden and the server message is shown.
                            if (response.isSuccess() && response.getData() != null) {
                                //保存Token用于后续接口使用
                                AccountUtil.get().saveUserToken(response.getData().getToken());
                                // The server's status is saved first, and the else branch below
                                // overwrites it with LOGIN_STATUS_NORMAL.
                                AccountUtil.get().saveLoginStatus(response.getData().getLoginStatus());
                                // The bind route is taken only when the server reports the
                                // no-wechat status and the view's isWxInstall returns true. In
                                // that case the account is not added and the view stays open.
                                if (response.getData().getLoginStatus() == UserLoginModel.LOGIN_STATUS_NO_WECHAT && Presenter.this.getV().isWxInstall()) {
                                    Presenter.this.getV().hideLoading();
                                    RouterUtil.get().navigation("/account/activity/bindWechat");
                                } else {
                                    AccountUtil.get().saveLoginStatus(UserLoginModel.LOGIN_STATUS_NORMAL);
                                    AccountUtil.get().loginSuccess();
                                    // The 2_000 ms delay is posted to the main handler, so
                                    // addAccountAndFinish and finishAct run on the main thread two
                                    // seconds later.
                                    AppUtil.get().getMainHandler().postDelayed(() -> {
                                        addAccountAndFinish(mobile);
                                    }, 2_000);

                                }
                            } else {
                                Presenter.this.getV().hideLoading();
                                ToastUtil.showToast(response.getMessage());
                            }
                        }
                    });
        }

    }

    public interface IView extends IBaseView {
        /**
         * Both methods are read during the login. isWxInstall decides the bind route, and
         * getSmsCode fills authCode and is passed on to AccountSwitchUtil.addAccount.
         */
        boolean isWxInstall();
        String getSmsCode();
    }
}
