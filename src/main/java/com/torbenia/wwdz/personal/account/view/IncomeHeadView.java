/*
 * Shows the seller's income summary and drives the start of a withdrawal. setData fills in the
 * amounts and records whether the account is a producer. The withdraw button calls checkCard, and
 * the server's answer picks one path: a reminder dialog, real-name authentication, a redirect
 * route, a real-name hint dialog or the withdrawal precheck. The precheck reads the producer flag,
 * so setData must run first for a producer to be offered a choice between store and distribution
 * withdrawal; otherwise type 1000 opens directly. All navigation goes through RouterUtil with
 * Bundle extras.
 */
package com.torbenia.wwdz.personal.account.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzBottomListDialog;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.TextNumUtils;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.constant.PaymentIncomeConstant;
import com.torbenia.wwdz.personal.account.dialog.RealNameIdentifyHintDialog;
import com.torbenia.wwdz.personal.account.model.CheckCardRep;
import com.torbenia.wwdz.personal.account.model.SellerBalanceModel;
import com.torbenia.wwdz.personal.account.service.IAccountService;
import com.torbenia.wwdz.personal.databinding.PersonalViewIncomeHeadBinding;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.torbenia.wwdz.common.utils.UIUtil;

/**
 * 货款收入查询收入头部数据
 */
public class IncomeHeadView extends LinearLayout {

    /**
     * Becomes true once setData receives a producer model; setWithdrawwalPrecheck reads it to
     * decide whether to ask for the withdrawal type.
     */
    private boolean producer;
    private PersonalViewIncomeHeadBinding binding;

    public IncomeHeadView(Context context) {
        this(context, null);
    }

    public IncomeHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomeHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onWithdrawalClick(View view) {
        // The button always sends the check with the withdrawal option, and the rest of the flow
        // depends on the server's answer.
        checkCard(PaymentIncomeConstant.OPTION_WITHDRAW);
    }

    private void startRealNameAuth(CheckCardRep checkCardRep) {
        // Opens authentication with both flags false and no prefilled ID name or number, carrying
        // the check result along.
        realNameAuth(false, false, "", "", checkCardRep);
    }

    /**
     * 检查用户是否满足提现条件
     *
     * @param operationType 操作类型，1 为提现
     */
    private void checkCard(int operationType) {
        WwdzServiceManager.getInstance().create(IAccountService.class)
                .checkCard()
                .subscribe(new WwdzObserver<WwdzNetResponse<CheckCardRep>>(getContext()) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<CheckCardRep> httpResult) {
                        // On failure the flow stops here; the server message is shown as a short
                        // toast only when one is present.
                        if (null != httpResult && !TextUtils.isEmpty(httpResult.getMessage())) {
                            WwdzToastUtils.toastShortMessage(IncomeHeadView.this.getContext(), httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<CheckCardRep> response) {
                        // When the check passes for a withdrawal, a warm reminder takes priority
                        // over a main-party mismatch, and the user reaches the precheck only when
                        // neither flag is set. A passed check for any other operation does
                        // nothing.
                        if (response.getData().isCheckcard()) {
                            if (operationType == PaymentIncomeConstant.OPTION_WITHDRAW) {
                                CheckCardRep checkCardRep = response.getData();
                                if (checkCardRep.isWarmReminder()) {
                                    showCheckUserInfoDialog(checkCardRep);
                                } else if (checkCardRep.isMainPartNotEqual()) {
                                    realNameAuth(false, false, "", "", checkCardRep);
                                } else {
                                    setWithdrawwalPrecheck();
                                }
                                return;
                            }
                            return;
                        } else if (!TextUtils.isEmpty(response.getData().getRedirect())) {
                            // A failed check that carries a non-empty redirect route navigates
                            // there instead of showing the hint dialog.
                            RouterUtil.get().navigation(response.getData().getRedirect());
                            return;
                        }
                        // Reached only when the check failed and no redirect was given.
                        openRealNameIdentifyHintDialog(operationType, response.getData());
                    }
                });
    }

    private void onWithdrawalTypeSelected(WwdzBottomListDialog dialog, int index) {
        // Index 0 is the first list item, store payment, and maps to type 1000; any other index
        // maps to 6000.
        if (index == 0) {
            toWithdrawalApply(1000);
        } else {
            toWithdrawalApply(6000);
        }
    }

    private void onAdjustInfoClick(CheckCardRep checkCardRep, WwdzCommonDialog dialog) {
        realNameAuth(false, false, "", "", checkCardRep);
    }

    private void onContinueWithdrawal(WwdzCommonDialog dialog) {
        setWithdrawwalPrecheck();
    }

    private void initView() {
        binding = PersonalViewIncomeHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvDoWithdrawal.setOnClickListener(v -> onWithdrawalClick(v));
    }

    /**
     * 认证弹窗
     *
     * @param operationType 1 为提现，其他为充值
     * @param checkCardRep  认证信息
     */
    private void openRealNameIdentifyHintDialog(int operationType, CheckCardRep checkCardRep) {
        String title;
        if (operationType == PaymentIncomeConstant.OPTION_WITHDRAW) {
            title = "为保障您的资金安全，提现前请先实名认证！";
        } else {
            title = "为保障您的资金安全，充值前请先实名认证！";
        }
        // The dialog is obtained from the router by its path and cast, so that path has to resolve
        // to a RealNameIdentifyHintDialog.
        RealNameIdentifyHintDialog dialog = (RealNameIdentifyHintDialog) RouterUtil.get().getObject("/personal/dialog/RealNameHint");
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The chosen title travels in the "title" argument, which is set before show is called.
        dialog.setArguments(bundle);
        dialog.show(getContext());
        // Confirming the dialog starts real-name authentication with the same check result.
        dialog.setOnPublicInterface(() -> {
            startRealNameAuth(checkCardRep);
        });
    }

    /**
     * 进入实名认证
     *
     * @param isEditIdCard 是否是修改身份证
     */
    private void realNameAuth(boolean realType, boolean isEditIdCard, String idCardName, String idCardNum, CheckCardRep checkInfo) {
        // The extras are keyed by name, and checkInfo goes in through putSerializable, so
        // CheckCardRep has to remain Serializable for this call to compile.
        Bundle bundle = new Bundle();
        bundle.putBoolean("realType", realType);
        bundle.putBoolean("isEditIdCard", isEditIdCard);
        bundle.putSerializable("checkCardInfo", checkInfo);
        bundle.putString("idCardName", idCardName);
        bundle.putString("idCardNum", idCardNum);
        RouterUtil.get().navigation("/personal/activity/realName", bundle);
    }

    /**
     * 进入提现页面
     */
    private void setWithdrawwalPrecheck() {
        // The type chooser needs both the producer flag and an Activity context for the dialog;
        // otherwise type 1000 opens directly.
        if (producer && getContext() instanceof Activity) {
            // A plain TextView is built in code as the list dialog's header, with 15dp vertical
            // padding, a grey background and centred 13sp text.
            TextView textView = new TextView(getContext());
            textView.setPadding(0, UIUtil.dp2px(15.0F), 0, UIUtil.dp2px(15.0F));
            textView.setBackgroundColor(Color.parseColor("#EEEEEE"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#5A5A5A"));
            textView.setTextSize(13);
            textView.setText("请选择申请提现类型");
            WwdzBottomListDialog.newInstance().setHeaderView(textView)
                    .setDataString("店铺货款", "分销货款")
                    .setOnItemClickListener((dialog, i) -> {
                        onWithdrawalTypeSelected(dialog, i);
                    }).show(getContext());
        } else {
            toWithdrawalApply(1000);
        }
    }

    /**
     * 温馨提示弹窗
     */
    private void showCheckUserInfoDialog(CheckCardRep checkCardRep) {
        String warmReminderTip = checkCardRep.getWarmReminderTip();
        SpannableString spannableString;
        // start and end default to the full length, which gives an empty span when the tip has no
        // "#" marker.
        int start = warmReminderTip.length();
        int end = warmReminderTip.length();
        if (WwdzCommonUtils.isNotEmpty(warmReminderTip) && warmReminderTip.contains("#")) {
            start = warmReminderTip.indexOf("#");
            // end is searched for after the first "#" is removed, so it is already an index into
            // the marker-free text. For "a#bc#d", start is 1 and end is 3, so the span covers "bc"
            // in "abcd".
            end = warmReminderTip.replaceFirst("#", "").indexOf("#");
            // With a single marker, as in "ab#cd", end would be -1, so the highlight runs from
            // index 2 to the end of "abcd".
            if (end == -1 || end <= start) {
                end = warmReminderTip.replace("#", "").length();
            }
        }
        spannableString = new SpannableString(warmReminderTip.replace("#", ""));
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CF142B")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The left action "稍后处理" continues to the withdrawal precheck, while the common action
        // "立马调整" opens real-name authentication.
        WwdzCommonDialog.newInstance().setTitle("温馨提示").setContent(spannableString)
                .setLeftAction("稍后处理")
                .setCommonAction("立马调整")
                .setCommonActionListener(dialog -> {
                    onAdjustInfoClick(checkCardRep, dialog);
                }).setLeftActionListener(dialog -> {
            onContinueWithdrawal(dialog);
        }).show(getContext());
    }

    /**
     * 申请提现
     *
     * @param withdrawalType 提现类型
     */
    private void toWithdrawalApply(int withdrawalType) {
        Bundle bundle = new Bundle();
        // Only the withdrawal type is passed on; ConfirmWithdrawalContact maps these same codes to
        // server type values.
        bundle.putInt("withdrawalType", withdrawalType);
        RouterUtil.get().navigation("/personal/activity/withdrawal", bundle);
    }

    public void setData(SellerBalanceModel money){
        // Strings are formatted with the application context rather than the view's context.
        Context context = AppUtil.get().getApplication();
        binding.tvIncomePrice.setText(TextNumUtils.formatText(money.getProfit()));
        // This default label is replaced with HTML-formatted text for producers, whose three
        // labels also show resell amounts.
        binding.tvIncomeText.setText("货款收入(元)");
        // 生产者
        if (money.isProducer()){
            producer = true;
            binding.tvIncomeText.setText(Html.fromHtml(context.getString(R.string.personal_income_payment_with_resell_text,TextNumUtils.formatText(money.getResellTotal()))));
            binding.tvAccountEntryText.setText(Html.fromHtml(context.getString(R.string.personal_account_entry_with_resell,TextNumUtils.formatText(money.getResellSettle()))));
            binding.tvCashWithdrawalText.setText(Html.fromHtml(context.getString(R.string.personal_cash_withdrawal_with_resell,TextNumUtils.formatText(money.getResell()))));
        }
        // An empty cumulative value hides both the cumulative row and its divider, and a non-empty
        // one shows them again, so repeated calls keep the visibility in step with the data.
        if (TextUtils.isEmpty(money.getCumulative())) {
            ViewUtil.showHideView(binding.llCumulativeIncome, false);
            ViewUtil.showHideView(binding.divider, false);
        } else {
            binding.tvCumulativeIncome.setText(TextNumUtils.formatText(money.getCumulative()));
            ViewUtil.showHideView(binding.llCumulativeIncome, true);
            ViewUtil.showHideView(binding.divider, true);
        }
        binding.tvAccountEntryPrice.setText(TextNumUtils.formatText(money.getPending()));
        binding.tvCashWithdrawalPrice.setText(TextNumUtils.formatText(money.getComplete()));
    }
}
