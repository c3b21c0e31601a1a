/*
 * Screen for signing in with a phone number and SMS code, or for binding a phone when WeChat
 * authorization JSON was passed in. initData turns that JSON into a WechatInfo and hands it to the
 * presenter, so a later login request can carry it. initView wires the input watchers and the two
 * buttons. Each click validates its input and then delegates to the presenter, which calls back
 * through getPhone, getSmsCode, isWxInstall and startTimeCountDown. A 60-second timer locks the
 * resend button and is cancelled in onDestroy, and a LOGIN_SUCCESS_CODE event closes the screen.
 */
package com.torbenia.wwdz.account.ui.phonelogin;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.databinding.AccountActivityPhoneLoginBinding;
import com.torbenia.wwdz.account.model.WechatInfo;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.common.utils.EditTextUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.SimpleTextWatcher;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFormatUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

/**
 * 手机号登录页面。
 */
@Route(path = "/account/activity/phoneLogin")
public class PhoneLoginActivity extends BaseActivity<PhoneLoginContact.Presenter, AccountActivityPhoneLoginBinding>
        implements PhoneLoginContact.IView {

    // 微信授信返回的用户信息，Json字符串
    @Autowired
    public String wechatInfoJson;

    @Autowired
    public SocialService socialService;

    /**
     * Kept in a field so onDestroy can cancel the running countdown.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initData() {
        // Null or empty JSON means plain phone login: the presenter's wechatInfo stays null and is
        // left out of the login request.
        if (!TextUtils.isEmpty(wechatInfoJson)) {
            WechatInfo wechatInfo = WwdzGsonUtils.getBean(wechatInfoJson, WechatInfo.class);
            getP().setWechatInfo(wechatInfo);
        }
    }

    @Override
    public void initView() {
        // The same JSON check picks the title, so a WeChat flow shows "绑定手机号" instead of "手机号登录".
        setTitleBar(TextUtils.isEmpty(wechatInfoJson) ? "手机号登录" : "绑定手机号");

        binding.ivClearIcon.setOnClickListener(this::clearPhoneInput);

        // 输入框监听
        binding.etInputPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ViewUtil.showHideView(binding.ivClearIcon, s.length() > 0);
                // Both watchers test the same pair of lengths, so editing either field
                // re-evaluates the button. For example, an 11-character phone with a 5-character
                // code leaves it disabled. Only lengths are checked here; the phone format is
                // validated on click.
                binding.tvPhoneLogin.setEnabled(s.length() == 11  && binding.etInputMsgCode.getText().length() == 6);
            }
        });

        // 验证码监听
        binding.etInputMsgCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tvPhoneLogin.setEnabled((binding.etInputPhone.getText().length() == 11) && s.length() == 6);
            }
        });

        // 获取验证码
        binding.tvGetCode.setOnClickListener(this::onGetCodeClick);

        // 登录
        binding.tvPhoneLogin.setOnClickListener(this::onLoginClick);
    }

    /**
     * 清除手机号输入内容
     */
    private void clearPhoneInput(View view) {
        // Emptying the field fires the phone watcher, which hides this icon and disables the login
        // button.
        binding.etInputPhone.setText(null);
    }

    /**
     * 点击了获取验证码
     */
    private void onGetCodeClick(View view) {
        // The click is dropped whenever filterRepeat returns true.
        if (WwdzFastClickUtils.filterRepeat()) {
            return;
        }
        // Only the phone is validated here, because the code is not needed to request an SMS. The
        // toast text is shared with the login check.
        if (!WwdzFormatUtils.isMobileNO(EditTextUtil.getInputText(binding.etInputPhone))) {
            ToastUtil.showToast("请输入正确的手机号或验证码");
            return;
        }

        // The presenter reads the phone back through getPhone. The countdown starts only after the
        // server reports success.
        getP().sendSmsAuthCode();
    }

    /**
     * 点击了登录
     */
    private void onLoginClick(View view) {
        if (WwdzFastClickUtils.filterRepeat()) {
            return;
        }
        // The checks run in order: phone format first, then the protocol checkbox. The code length
        // is enforced only through the button's enabled state.
        if (!WwdzFormatUtils.isMobileNO(EditTextUtil.getInputText(binding.etInputPhone))) {
            ToastUtil.showToast("请输入正确的手机号或验证码");
        } else if (!binding.viewProtocol.isCheckedProtocol()) {
            ToastUtil.showToast("请勾选登录注册协议");
        } else {
            getP().loginByPhoneAndAuthCode();
        }
    }


    @Override
    public String getPhone() {
        return EditTextUtil.getInputText(binding.etInputPhone);
    }


    @Override
    public String getSmsCode() {
        return EditTextUtil.getInputText(binding.etInputMsgCode);
    }

    @Override
    public boolean interceptBackEvent() {
        // Calls AccountUtil.cleanAll on every back press, then returns false.
        AccountUtil.get().cleanAll();
        return false;
    }


    @Override
    public void startTimeCountDown() {
        // Runs for 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left, for example
        // 42500 ms shows "(42s)后重发".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFinish() {
                binding.tvGetCode.setText("获取验证码");
                binding.tvGetCode.setTextColor(Color.parseColor("#CF142B"));
                binding.tvGetCode.setBackgroundResource(R.drawable.base_bg_com_red_stroke_2dp);
                // Restores the red style and clickability so another code can be requested.
                binding.tvGetCode.setClickable(true);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetCode.setText("(" + millisUntilFinished / 1000 + "s)" + "后重发");
                binding.tvGetCode.setTextColor(Color.parseColor("#96999D"));
                binding.tvGetCode.setBackgroundResource(R.drawable.base_bg_com_gray_stroke_2dp);
                // Clickability is reset on every tick so taps are blocked for the whole countdown.
                binding.tvGetCode.setClickable(false);
            }
        };
        countDownTimer.start();
    }

    @Override
    public boolean isWxInstall() {
        if (socialService != null) {
            // Without a social service this returns false, which makes the presenter skip the
            // WeChat binding screen.
            return socialService.isInstalledApp(0);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            // Cancelling stops further onTick and onFinish calls from touching the binding after
            // the screen is destroyed.
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        // The base handling runs first, then this screen finishes on a login-success event.
        if (eventMessage.getCode() == EventCodes.LOGIN_SUCCESS_CODE) {
            finishAct();
        }

    }
}
