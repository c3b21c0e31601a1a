/*
 * Runs an account-transfer screen that sends a verification code and then submits it for checking.
 * On data setup it wires the click handlers, enables the submit button only while the code field
 * is non-blank, and asks the presenter for an explanatory tip. Tapping get-code asks the presenter
 * to send a code. A successful reply stores the returned AccountTransferModel, greys out and
 * disables the button, and starts a two-minute countdown that re-enables it. Submit sends the
 * trimmed code together with that stored model to the presenter. Results come back through the
 * three IView callbacks as (isSuccess, obj), and the type of obj depends on the outcome.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.model.AccountTransferModel;
import com.torbenia.wwdz.personal.contact.AccountTransferContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityAccountTransferBinding;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

@Deprecated
@Route(path = "/personal/activity/accountTransfer")
public class AccountTransferActivity extends BaseActivity<AccountTransferContact.Present, PersonalActivityAccountTransferBinding>
        implements AccountTransferContact.IView {
    /**
     * A new timer is created for each successful code request in codeClick. It is cancelled in
     * onDestroy so its ticks stop updating the binding once the screen is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * This is assigned only by a successful getAccountTransferCode callback and stays null before
     * that, so submitting a code without first requesting one passes null to verifyTransfer.
     */
    private AccountTransferModel transferModel;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("账户迁移", true);
    }

    @Override
    public void initData() {
        initClick();
        setEditCodeView();
        getAccountTransferTip();
    }

    private void getAccountTransferTip() {
        getP().getAccountTransferTip();
    }

    private void getMsgCode() {
        getP().getAccountTransferCode();
    }

    /**
     * 验证迁移码是否正确
     */
    private void getVerifyTransfer() {
        // The text is trimmed, so input made only of spaces counts as empty and never reaches the
        // presenter.
        String inputCode = binding.edtInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            WwdzToastUtils.toastShortMessage(AccountTransferActivity.this, "请输入验证码");
            return;
        }
        // The loading indicator shown here is hidden in the verifyTransfer callback.
        showLoading();
        getP().verifyTransfer(inputCode,transferModel);
    }

    private void initClick() {
        binding.ivConcatService.setOnClickListener(v -> RouterUtil.get().navigation("/account/activity/service"));
        binding.tvGetCode.setOnClickListener(this::onGetCodeClick);
        binding.tvCommitAccountTransfer.setOnClickListener(this::onCommitTransferClick);
    }

    private void onGetCodeClick(View view) {
        getMsgCode();
    }

    private void onCommitTransferClick(View view) {
        getVerifyTransfer();
    }

    private void setEditCodeView() {
        binding.edtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // This applies the same trim as getVerifyTransfer, so the button is enabled
                // exactly when the submit check would pass.
                String inputCode = binding.edtInputCode.getText().toString().trim();
                if(WwdzCommonUtils.isNotEmpty(inputCode)){
                    binding.tvCommitAccountTransfer.setEnabled(true);
                }else{
                    binding.tvCommitAccountTransfer.setEnabled(false);
                }
            }
        });
    }

    public void codeClick() {
        // The timer runs for 2 * 60 * 1000 = 120000 ms with a 1000 ms tick, so the label counts
        // down in whole seconds from about 120.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFinish() {
                // This restores the clickable label, colour and background, undoing the grey
                // disabled styling applied in getAccountTransferCode.
                binding.tvGetCode.setText("重新获取");
                binding.tvGetCode.setTextColor(Color.parseColor("#CF142B"));
                binding.tvGetCode.setBackgroundResource(R.drawable.base_shop_home_bottom_bg);
                binding.tvGetCode.setEnabled(true);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 119500 ms remaining shows as "119s".
                binding.tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }


    @Override
    public void getAccountTransferTip(boolean isSuccess, Object obj) {
        // A failure or null result leaves the tip views untouched; an empty tip hides only the
        // title and leaves the content text as it was.
        if(isSuccess && obj!=null){
            // A successful tip result is cast to String, so any other type would throw
            // ClassCastException.
            String tip = (String) obj;
            if(WwdzCommonUtils.isNotEmpty(tip)){
                ViewUtil.showHideView(binding.tvAccountTransferExplainTitle,true);
                binding.tvAccountTransferExplainContent.setText(tip);
            }else{
                ViewUtil.showHideView(binding.tvAccountTransferExplainTitle,false);
            }
        }
    }

    @Override
    public void getAccountTransferCode(boolean isSuccess, Object obj) {
        if (isSuccess && obj!=null) {
            // On success obj is cast to AccountTransferModel, while on failure it is cast to
            // WwdzNetResponse.
            transferModel = (AccountTransferModel) obj;
            WwdzToastUtils.toastShortMessage(AccountTransferActivity.this, "验证码已发送");
            binding.tvGetCode.setTextColor(Color.parseColor("#96999D"));
            binding.tvGetCode.setBackgroundResource(R.drawable.base_bg_get_msg_code_gray_shape);
            // The button is disabled before the countdown starts so no second code can be
            // requested until onFinish re-enables it.
            binding.tvGetCode.setEnabled(false);
            codeClick();
        } else {
            if(obj!=null){
                WwdzNetResponse response = (WwdzNetResponse) obj;
                if (WwdzCommonUtils.isNotEmpty(response.getMessage())) {
                    WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), response.getMessage());
                }
            }
        }
    }

    @Override
    public void verifyTransfer(boolean isSuccess, Object obj) {
        // This runs before the branch so the loading started in getVerifyTransfer is cleared
        // whether verification succeeds or fails.
        hideLoading();
        if (isSuccess) {
            WwdzToastUtils.toastShortMessage(AccountTransferActivity.this, "绑卡成功");
            finish();
        } else {
            if (obj != null) {
                WwdzNetResponse response = (WwdzNetResponse) obj;
                if (WwdzCommonUtils.isNotEmpty(response.getMessage())) {
                    WwdzToastUtils.toastShortMessage(AppUtil.get().getApplication(), response.getMessage());
                }
            }

        }
    }
}
