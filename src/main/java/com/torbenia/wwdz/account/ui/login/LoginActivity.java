/*
 * Login screen that wires the close, WeChat and phone buttons to handlers and hands the login work
 * to the LoginContact presenter. initData starts the presenter's state reset and switch lookup.
 * WeChat login asks SocialService for authorization only when the protocol box is checked. The
 * resulting auth code arrives later as an event and is forwarded to the presenter. A login-success
 * event closes the screen.
 */
package com.torbenia.wwdz.account.ui.login;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.account.databinding.AccountActivityLoginBinding;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

@Route(path = "/account/activity/login")
public class LoginActivity extends BaseActivity<LoginContact.Presenter, AccountActivityLoginBinding> implements LoginContact.IView {

    /**
     * Holds the last WeChat auth code sent to the login request, shared with the presenter for
     * de-duplication. The presenter clears it after each reply, and onDestroy resets it to empty.
     */
    public static String wxAuthCode = "";

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/login";
    }

    @Autowired
    public SocialService socialService; // 服务

    @Override
    public void initView() {
        showTitle(true, false);

        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvLoginByWechat.setOnClickListener(this::onWechatLoginClick);
        binding.ivLoginByPhone.setOnClickListener(this::onPhoneLoginClick);
    }

    @Override
    public void initData() {
        getP().initLogin();
    }

    private void onCloseClick(View mView) {
        if (WwdzFastClickUtils.filter()) return;
        finishAct();
    }

    private void onWechatLoginClick(View mView) {
        if (WwdzFastClickUtils.filter()) return;
        if (binding.viewProtocol.isCheckedProtocol()) {
            loginByWechat();
        } else {
            ToastUtil.showToast("请勾选登录注册协议");
        }
    }
    private void onPhoneLoginClick(View mView) {
        if (WwdzFastClickUtils.filter()) return;
        getP().loginByPhone();
    }

    @Override
    public boolean interceptBackEvent() {
        // Clears stored account data when back is pressed. Returning false lets the back event
        // carry on as usual.
        AccountUtil.get().cleanAll();
        return false;
    }

    @Override
    public boolean isWxInstall() {
        return socialService.isInstalledApp(0);
    }

    @Override
    public void onReceiveEvent(EventMessage mEvent) {
        super.onReceiveEvent(mEvent);
        switch (mEvent.getCode()) {
            case EventCodes.LOGIN_SUCCESS_CODE:
                finishAct();
                break;
            case EventCodes.WX_AUTH_LOGIN_SUCCESS_CODE:
                // The event data is cast straight to String and passed to wechatLogin as the auth
                // code. Any other data type would throw here.
                String data = (String) mEvent.getData();
                getP().wechatLogin(data);
                break;
        }
    }

    public void loginByWechat() {
        socialService.authByWeChat(1);
    }

    @Override
    public void onDestroy() {
        wxAuthCode = "";
        super.onDestroy();
    }
}
