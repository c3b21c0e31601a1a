/*
 * Runs the withdrawal application screen. initView maps sceneType to a withdrawal type, and
 * initData hands that type to the presenter and wires the input and buttons. Each onResume asks
 * the presenter for withdrawal details, and onDrawDetailSuccess stores the balance, card text and
 * password flag. The amount watcher caps the input at the balance and toggles the apply button.
 * toWithdrawal checks the amount and routes to the confirmation screen, or opens a prompt to set a
 * payment password first.
 */
package com.torbenia.wwdz.personal.account.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.config.WwdzConfigHelper;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.dialog.RealNameIdentifyHintDialog;
import com.torbenia.wwdz.personal.account.model.C2CFeeDescRep;
import com.torbenia.wwdz.personal.account.model.WithdrawDetailModel;
import com.torbenia.wwdz.personal.contact.WithdrawalContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityWithdrawalAppleBinding;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;

/**
 * 类描述：提现申请
 */
@Route(path = "/personal/activity/withdrawal")
public class WithdrawalApplyActivity extends BaseActivity<WithdrawalContact.Present, PersonalActivityWithdrawalAppleBinding> implements WithdrawalContact.IView {
    /**
     * Set in initView only, to 3000 or 1000; setApplyBtn also accepts 2000, 5000 and 6000.
     */
    public int withdrawalType;
    /**
     * The available balance, 0 until the first detail arrives, which keeps the apply button
     * disabled.
     */
    private double money;
    /**
     * Display text from the detail model, forwarded to the confirmation screen under "idCard".
     */
    private String card = "";
    /**
     * False until details arrive, so tapping apply before then opens the password prompt.
     */
    private boolean hasPassword;

    @Autowired
    public String sceneType;

    @Override
    public void initData() {
        // Uses the withdrawalType computed in initView; the title comes from the presenter after
        // init.
        getP().init(this, withdrawalType, binding.tvDesc, binding.tvWithdrawalDesc);
        setTitleBar(getP().getTitle(), true);
        binding.tvApplyWithdrawal.setOnClickListener(view -> onApplyButtonClick(view));
        binding.etWithdrawalPrice.addTextChangedListener(new EditTextWatcher());
        binding.tvAllWithdraw.setOnClickListener(view -> onAllWithdrawClick(view));
        setSelection();
    }

    @Override
    public void initView() {
        showTitle(true);
        // "1" maps to 3000; any other value, null included, maps to 1000.
        withdrawalType = "1".equals(sceneType) ? 3000 : 1000;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so balance and password state refresh after returning from the
        // confirmation or password screens.
        getP().withdrawDetail(this, withdrawalType);
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        WwdzKeyBordUtils.closeSoftkeyboard(this);
    }

    private void onApplyButtonClick(View view) {
        toWithdrawal();
    }

    private void onAllWithdrawClick(View view) {
        // Copies the shown balance into the input, which triggers the watcher.
        CharSequence moneryStr = binding.tvWithdrawalPrice.getText();
        if (!TextUtils.isEmpty(moneryStr)) {
            binding.etWithdrawalPrice.setText(moneryStr);
        }
    }

    public class EditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * For example, with money 50, typing 80 resets the field to the shown balance and enables
         * the button for 50; typing 30 enables it for 30. Text that parseDouble rejects shows the
         * error toast.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                String input = editable.toString().trim();
                // Empty input counts as 0, which leaves the button disabled.
                double price = TextUtils.isEmpty(input) ? 0 : Double.parseDouble(input);
                if (!TextUtils.isEmpty(editable.toString().trim()) && price > money) {
                    // This setText runs the watcher again; that nested pass sees a price not above
                    // money, so the reset does not repeat.
                    binding.etWithdrawalPrice.setText(binding.tvWithdrawalPrice.getText());
                    setApplyBtn(money);
                } else {
                    setApplyBtn(TextUtils.isEmpty(editable) ? 0 : price);
                }
                // Keeps the cursor at the end after any programmatic setText.
                setSelection();
            } catch (Exception e) {
                ToastUtil.showToast("请正确输入提现金额");
            }
        }
    }

    //设置申请提现按钮
    private void setApplyBtn(double price) {
        // Enabled only when the balance is positive, the type is one of the five listed and the
        // price is at least 10; with money 50 and price 9.5 it stays disabled.
        boolean isOpen = false;
        if (money > 0) {
            if (withdrawalType == 1000 && price >= 10)
                isOpen = true;
            if (withdrawalType == 2000 && price >= 10)
                isOpen = true;
            if (withdrawalType == 3000 && price >= 10)
                isOpen = true;
            if (withdrawalType == 5000 && price >= 10)
                isOpen = true;
            if (withdrawalType == 6000 && price >= 10) {
                isOpen = true;
            }
        }
        binding.tvApplyWithdrawal.setEnabled(isOpen);
        binding.tvApplyWithdrawal.setBackgroundResource(isOpen ? R.drawable.common_red_round2 : R.drawable.common_cbccce_round2);
    }

    // 提现
    private void toWithdrawal() {
        // Checks run in order: empty, above the balance, below 10. With money 50, an input of "5"
        // gets the minimum-10 toast.
        if (hasPassword) {//已设置支付密码
            String price = getPrice();
            try {
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showToast("请输入提现的金额");
                } else {
                    if (Double.parseDouble(price) > money) {
                        ToastUtil.showToast("提现金额不能大于可提现金额");
                    } else {
                        if (Double.parseDouble(price) < 10) {
                            ToastUtil.showToast("最少提现10元哦");
                        } else {
                            // These keys carry the type, card text and trimmed amount to the
                            // confirmation route.
                            Bundle bundle = new Bundle();
                            bundle.putInt("withdrawalType", withdrawalType);
                            bundle.putString("idCard", card);
                            bundle.putString("price", price);
                            RouterUtil.get().navigation("/personal/activity/confirmWithdrawal", bundle);
                        }
                    }
                }
            } catch (Exception e) {
                ToastUtil.showToast("请正确输入提现金额");
            }
        } else {//未设置支付密码
            openRealNameIdentifyHintDialog();
        }
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // Event code 4006 closes this screen.
        if (message.getCode() == 4006) {
            finish();
        }
    }

    //打开实名认证弹窗
    private void openRealNameIdentifyHintDialog() {
        // The dialog comes from the router and is cast; its confirm action opens the
        // payment-password setting route.
        RealNameIdentifyHintDialog dialog = (RealNameIdentifyHintDialog) RouterUtil.get().getObject("/personal/dialog/RealNameHint");
        Bundle bundle = new Bundle();
        bundle.putString("title", "为了确保资金账户安全，提现需先设置支付密码！");
        dialog.setArguments(bundle);
        dialog.show(this);
        dialog.setOnPublicInterface(() -> {
            RouterUtil.get().navigation("/personal/activity/settingPayCode");
        });
    }

    @Override
    public void onDrawDetailSuccess(boolean isSuccess, Object data) {
        if (isSuccess && data != null) {
            WithdrawDetailModel model = (WithdrawDetailModel) data;
            // getMoney must be numeric text, because this parseDouble is not inside a try.
            money = Double.parseDouble(model.getMoney());
            card = model.getBankNameAndCardNo();
            binding.tvWithdrawalPrice.setText(model.getMoney());
            binding.tvWithdrawalIdCard.setText(card);
            hasPassword = model.getHasPassword();
            String collectionWithdrawState = model.getCollectionWithdrawState();

            // 回显说明
            if (!TextUtils.isEmpty(collectionWithdrawState)) {
                // Each '#' in the server text becomes a line break.
                binding.tvDesc.setText(collectionWithdrawState.replaceAll("#", "\n"));
            }
            // A balance of 150 fills the input and enables the button through the watcher; a
            // balance of 60 leaves the input empty.
            if (money >= 100) {//可提现金额不低于100时自动带出可提现金额
                binding.etWithdrawalPrice.setText(binding.tvWithdrawalPrice.getText());
            }
        }
    }

    /**
     * A fee rate of exactly "0" hides the hint; any other rate replaces the "$" placeholder, so
     * "0.6" reads as "0.6%".
     */
    @Override
    public void onC2CFeeDescSuccess(boolean success, Object object) {
        if (success && object != null) {
            C2CFeeDescRep rep = (C2CFeeDescRep) object;
            if ("0".equals(rep.getFeeRate())) {
                binding.lyC2cHint.setVisibility(View.GONE);
            } else {
                binding.lyC2cHint.setVisibility(View.VISIBLE);
                String feeRateText = "3、提现会收取 $% 通道手续费，想要获取无手续费提现权限，".replace("$", rep.getFeeRate());
                binding.tvC2cFeerate.setText(feeRateText);
                String openShopText = "可以开通正式店铺>";
                SpannableString spannableString = new SpannableString(openShopText);
                // The text has 9 characters, so start is 2 and the last 7 characters, from "开通" to
                // ">", are coloured.
                int start = spannableString.length() - 7;
                int end = spannableString.length();
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2792C3")), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvToOpenShop.setText(spannableString);
                binding.tvToOpenShop.setOnClickListener(view -> onOpenShopClick(view));
            }
        }
    }

    private void onOpenShopClick(View view) {
        // Uses the remote config value for this key, or the built-in default address when none is
        // set.
        String url = WwdzConfigHelper.getConfig(this, "c2cFeeDetailJump", "https://h5.mall.example/mall-web/shop/applyShop");
        RouterUtil.get().navigation(url);
    }

    private String getPrice() {
        return binding.etWithdrawalPrice.getText().toString().trim();
    }

    /**
     * Moves the cursor to the end only when the trimmed input is non-empty.
     */
    private void setSelection() {
        if (!TextUtils.isEmpty(getPrice())) {
            binding.etWithdrawalPrice.setSelection(getPrice().length());
        }
    }

    /**
     * Returns a constant scheme address for this screen.
     */
    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/order/withdraw";
    }


}
