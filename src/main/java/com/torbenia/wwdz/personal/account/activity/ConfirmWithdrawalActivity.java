/*
 * Confirms a withdrawal of a routed amount to a routed card. It has the presenter set up the
 * service-charge views using the amount in cents and the withdrawal type. Tapping confirm opens a
 * pay-password keyboard dialog. Once a password is entered, the presenter submits the withdrawal
 * apply with the type, the amount in cents as a string, and the password. A successful
 * onWithdrawal posts an event and closes the screen; a failure leaves it open.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.personal.contact.ConfirmWithdrawalContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityConfirmWithdrawalBinding;
import com.torbenia.wwdz.personal.pay.dialog.PayKeyboardDialog;

@Route(path = "/personal/activity/confirmWithdrawal")
public class ConfirmWithdrawalActivity extends BaseActivity<ConfirmWithdrawalContact.Present, PersonalActivityConfirmWithdrawalBinding>
        implements ConfirmWithdrawalContact.IView {
    @Autowired
    public int withdrawalType;

    @Autowired
    public String idCard;

    @Autowired
    public String price;

    private PayKeyboardDialog mPayKeyboardDialog;

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("确认提现", true);
        // money() converts the price string into cents before the presenter sets up the
        // service-charge row and its divider line.
        getP().confirmWithdrawalInit(money(), withdrawalType, binding.cwvWithdrawalServiceCharge, binding.vWithdrawalServiceLine);
        setAttribute();
        setData(idCard, price);
    }

    @Override
    public void initData() {

    }

    /**
     * 退出页面
     */
    private void dismiss() {
        // The dialog is null if confirm was never tapped, hence the check before dismissing.
        if (mPayKeyboardDialog != null) {
            mPayKeyboardDialog.dismiss();
        }
        finish();
    }

    /**
     * 密码已输入完成
     *
     * @param data 密码
     */
    private void onPasswordEntered(String data) {
        // The amount is sent as the cent value from money(), not as the raw yuan string.
        getP().withDrawApply(this, withdrawalType, String.valueOf(money()), data);
    }

    /**
     * 确认提现
     *
     * @param v 点击的视图
     */
    private void onConfirmClick(View v) {
        openPasswordInputDialogFragment();
    }

    // 金额（元）转换为分
    private long money(){
        if (!TextUtils.isEmpty(price)) {
            // Multiplying "12.34" by 100 gives roughly 1234.0, which may not be exact in binary
            // floating point, and rounding yields 1234 instead of a truncated 1233. A non-numeric
            // price throws NumberFormatException.
            return Math.round(Double.parseDouble(price) * 100);
        }
        return 0;
    }

    /**
     * 打开密码输入弹窗
     */
    private void openPasswordInputDialogFragment() {
        // Each tap fetches a new dialog instance and replaces the field, and the password listener
        // is attached after it is shown.
        mPayKeyboardDialog = (PayKeyboardDialog) RouterUtil.get().getObject("/personal/dialog/InputPayPwd");
        mPayKeyboardDialog.show(this);
        mPayKeyboardDialog.setPasswordInputListener(this::onPasswordEntered);
    }

    private void setAttribute() {
        binding.cwvWithdrawalCard.setCustomTitle("提现卡号");
        binding.cwvWithdrawalPrice.setCustomTitle("提现金额");
        binding.cwvWithdrawalServiceCharge.setCustomTitle("提现手续费");
        binding.cwvWithdrawalServiceCharge.setCustomContent("以实际到账金额为准");
        binding.cwvWithdrawalPaymentDate.setCustomTitle("到账时间");
        binding.cwvWithdrawalPaymentDate.setCustomContent("以提现页面说明为准");

        binding.tvConfirmWithdrawal.setOnClickListener(this::onConfirmClick);
    }

    private void setData(String idCard, String price) {
        binding.cwvWithdrawalCard.setCustomContent(idCard);
        // A null or empty price displays as "0", matching the 0 that money() returns in the same
        // case.
        binding.cwvWithdrawalPrice.setCustomContent(TextUtils.isEmpty(price) ? "0" : price);
    }

    @Override
    public void onWithdrawal(boolean isSuccess, Object obj) {
        // Only success is handled here, so a failed withdrawal leaves both the dialog and the
        // screen open.
        if (isSuccess) {
            EventBusUtil.sendEvent(new EventMessage<>(4006));
            dismiss();
        }
    }
}
