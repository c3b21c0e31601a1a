/*
 * Screen that sets a six-digit payment password after SMS verification. initData shows the account
 * phone and wires the two buttons. The get-code button asks the presenter to send an SMS; on
 * success, sendSmsCode disables the button and starts a 60-second countdown. The commit button
 * validates the code and both password fields before asking the presenter to save them; on
 * success, setPaymentPasswordNew posts an event and closes the screen. accountService must be
 * injected before any button is pressed, because both click paths use it without a null check.
 */
package com.torbenia.wwdz.personal.pay.ui.paycode;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalActivitySettingPayCodeBinding;
import com.torbenia.wwdz.personal.pay.utils.FuncUtil;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

/**
 * @describe 设置支付密码
 */
@Route(path = "/personal/activity/settingPayCode")
public class SettingPayCodeActivity extends BaseActivity<SettingPayCodeContact.Present, PersonalActivitySettingPayCodeBinding> implements SettingPayCodeContact.IView {

    /**
     * Set by the ARouter autowired injector. initData tolerates null here, but getMsgCode and
     * commitPayCode do not.
     */
    @Autowired
    public AccountService accountService;
    /**
     * Kept so onDestroy can cancel a running countdown. Each codeClick call replaces it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Checks run in a fixed order: code, first password, second password, equality, then length.
     * The first failure shows a toast, focuses the field where one applies, and returns. Example:
     * "12345" in both fields passes equality but fails the length check (5 != 6).
     */
    private void commitPayCode() {
        if (TextUtils.isEmpty(getMsgCodeStr())) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "请输入验证码");
            binding.etPayPwdCode.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(getPayPwd1())) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "请输入6位支付密码");
            binding.etPayPwd1.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(getPayPwd2())) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "请输入6位支付密码");
            binding.etPayPwd2.requestFocus();
            return;
        }
        if (!TextUtils.equals(getPayPwd1(), getPayPwd2())) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "两次密码不一致");
            binding.etPayPwd2.requestFocus();
            return;
        }
        final String pwdStr1 = getPayPwd1();
        // Length is checked only after equality, so testing the first password here also covers
        // the second.
        if (!TextUtils.isEmpty(pwdStr1) && pwdStr1.length() != 6) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "请输入6位支付密码");
            return;
        }
        // Phone and user id come from AccountService, not from the on-screen text. Both entries
        // are sent so the server also receives the confirmation.
        getP().setPaymentPasswordNew(accountService.getPhone(), accountService.getUserId(), getMsgCodeStr(), getPayPwd1(), getPayPwd2());
    }

    /**
     * The guard reads the phone from the displayed TextView. initData fills it only when
     * accountService is non-null, so an empty display blocks sending.
     */
    private void getMsgCode() {
        if (TextUtils.isEmpty(getPhone())) {
            WwdzToastUtils.toastShortMessage(this, "未获取到手机号码，请返回重试");
            return;
        }
        getP().sendSmsCode(accountService.getPhone(), accountService.getUserId());
    }

    /**
     * Inputs are trimmed, so whitespace-only entries count as empty in commitPayCode.
     */
    private String getMsgCodeStr() {
        return binding.etPayPwdCode.getText().toString().trim();
    }

    private String getPayPwd1() {
        return binding.etPayPwd1.getText().toString().trim();
    }

    private String getPayPwd2() {
        return binding.etPayPwd2.getText().toString().trim();
    }

    private String getPhone() {
        return binding.tvPayPwdPhone.getText().toString().trim();
    }

    private void initClick() {
        binding.tvPayPwdCode.setOnClickListener(view -> onGetCodeClick(view));
        binding.tvPayPwdCommit.setOnClickListener(view -> onCommitClick(view));
    }

    private void onGetCodeClick(View v) {
        getMsgCode();
    }

    private void onCommitClick(View v) {
        commitPayCode();
    }

    /**
     * Counts down 60 seconds with one-second ticks. With 59000 ms left, onTick shows "(59s)后重发".
     * onFinish restores the label, color and background and re-enables the button.
     */
    public void codeClick() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            // 第一个参数表示总时间，第二个参数表示间隔时间。
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFinish() {
                // 如果计时器正常结束，则执行;
                binding.tvPayPwdCode.setText("获取验证码");
                // Restores the red active look that sendSmsCode greyed out.
                binding.tvPayPwdCode.setTextColor(Color.parseColor("#CF142B"));
                binding.tvPayPwdCode.setBackgroundResource(R.drawable.base_shop_home_bottom_bg);

                binding.tvPayPwdCode.setEnabled(true);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // 每隔countDownInterval毫秒会回调一次onTick()方法。可将每次返回的时间差用于显示（毫秒转秒要除以1000）
                binding.tvPayPwdCode.setText("(" + millisUntilFinished / 1000 + "s)后重发");
            }
        };
        countDownTimer.start();
    }

    /**
     * Closes the soft keyboard after super.finish, so the keyboard does not linger once the screen
     * starts to leave.
     */
    @Override
    public void finish() {
        super.finish();
        WwdzKeyBordUtils.closeSoftkeyboard(this);
    }

    @Override
    public void initData() {
        if (accountService != null) {
            binding.tvPayPwdPhone.setText(accountService.getPhone());
        }

        // On Huawei devices running Android 8.1 or later, the password fields are switched to
        // plain numeric input with explicit password masking.
        if (FuncUtil.isBrandHuawei() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            binding.etPayPwd1.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etPayPwd2.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.etPayPwd1.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            binding.etPayPwd2.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
        initClick();
    }

    @Override
    public void initView() {
        setTitleBar("设置支付密码", true);
    }

    /**
     * Cancelling stops onTick and onFinish from touching the binding after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * On success, the button is greyed and disabled before the countdown starts, so it cannot be
     * pressed again until onFinish. On failure, o is cast to WwdzNetResponse and its message is
     * toasted if non-empty; a null o shows nothing.
     */
    @Override
    public void sendSmsCode(boolean isSuccess, Object o) {
        if (isSuccess) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "验证码已发送");
            binding.tvPayPwdCode.setTextColor(Color.parseColor("#D2D2D2"));
            binding.tvPayPwdCode.setBackgroundResource(R.drawable.base_bg_get_msg_code_grey_shape);

            binding.tvPayPwdCode.setEnabled(false);
            codeClick();
            return;
        }

        if (o != null) {
            WwdzNetResponse netResponse = (WwdzNetResponse) o;
            if (WwdzCommonUtils.isNotEmpty(((WwdzNetResponse) o).getMessage())) {
                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), netResponse.getMessage());
            }
        }
    }

    /**
     * On success, shows a toast, broadcasts SET_PAY_PASSWORD_SUCCESS_CODE through EventBusUtil,
     * then closes the screen. Failure handling mirrors sendSmsCode.
     */
    @Override
    public void setPaymentPasswordNew(boolean isSuccess, Object o) {
        if (isSuccess) {
            WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), "密码设置成功");
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.SET_PAY_PASSWORD_SUCCESS_CODE));
            finish();
            return;
        }

        if (o != null) {
            WwdzNetResponse netResponse = (WwdzNetResponse) o;
            if (WwdzCommonUtils.isNotEmpty(((WwdzNetResponse) o).getMessage())) {
                WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), netResponse.getMessage());
            }
        }
    }
}
