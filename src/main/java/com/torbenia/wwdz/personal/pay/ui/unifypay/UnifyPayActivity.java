/*
 * Cashier screen that takes a pay order id from its route extras and loads the order's title,
 * amount, pay number and expiry through the presenter. It then lets the user pick a payment method
 * and confirm. initView normalises the extras and wires the confirm button; initData asks the
 * presenter for the page info, whose reply arrives in showPayInfo and fixes the method list and
 * current selection. The confirm tap dispatches on mPayMethod to the presenter. WeChat and Alipay
 * success events reach onReceiveEvent, and balance payment goes through the password dialog; both
 * end in the presenter's result check, whose success calls paySuccess to broadcast the result and
 * close the page.
 */
package com.torbenia.wwdz.personal.pay.ui.unifypay;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzBaseDialog;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialService;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.TimeDiffUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.personal.databinding.PersonalActivityUnifyPayBinding;
import com.torbenia.wwdz.personal.pay.dialog.PayKeyboardDialog;
import com.torbenia.wwdz.personal.pay.model.PayInfoModel;
import com.torbenia.wwdz.personal.pay.model.PayParamModel;
import com.torbenia.wwdz.personal.pay.utils.encrypt.SecurityUtil;
import com.torbenia.wwdz.personal.pay.view.PayWayView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;
import com.torbenia.wwdz.wwdzutils.WwdzFormatUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台支付页
 */
@Route(path = "/personal/activity/unifyPay")
public class UnifyPayActivity extends BaseActivity<UnifyPayContact.Presenter, PersonalActivityUnifyPayBinding>
        implements UnifyPayContact.IView {
    /**
     * Required: initView shows a toast and closes the page when it is null or empty; it is the
     * order id for the page-info, pay-param and result requests.
     */
    @Autowired
    public String payId;                       //待支付订单号
    @Autowired
    public String payMethod;                   //支付方式
    /**
     * JSON array text such as "[2,4]", parsed with Gson into mPayMethodList in initView.
     */
    @Autowired
    public String payMethodList;               //支付方式集合(List<Integer>)
    @Autowired
    public String redirectUrl;                 //支付完成后跳转地址
    /**
     * Handed to the presenter in initData, which keeps only its first character.
     */
    @Autowired
    public String operateType;                 //操作类型
    @Autowired
    public String callFlag;                    //支付成功后随事件回传的标识
    @Autowired
    public SocialService socialService;

    /**
     * Method code: 1 balance, 2 WeChat, 4 Alipay, matching the confirm switch and getPayParam; it
     * is overwritten whenever PayWayView reports a selection.
     */
    private int mPayMethod;  // 选中的支付方式
    private List<Integer> mPayMethodList; //支持的支付方式列表
    private String mPayNo; //支付流水号
    /**
     * Seconds since the epoch, compared with currentTimeMillis / 1000; it stays 0 until
     * showPayInfo, so a back press before the page info arrives closes the page at once.
     */
    private long mExpiredTime; //订单过期时间
    /**
     * Non-null only between showPayPasswordDialog and the next hidePayPasswordDialog.
     */
    private PayKeyboardDialog mPayKeyboardDialog; //支付弹框

    @Override
    public void initView() {
        setTitleBar("收银台");
        if (TextUtils.isEmpty(payId)) {
            ToastUtil.showToast("未获取到支付单号");
            finishAct();
            return;
        }
        // Empty or non-numeric text falls back to 2: "abc" gives 2 and "4" gives 4; showPayInfo
        // may still replace the choice if the allowed list lacks it.
        if (TextUtils.isEmpty(payMethod) || !WwdzFormatUtils.isNumeric(payMethod)) {
            mPayMethod = 2; //默认
        } else {
            mPayMethod = Integer.parseInt(payMethod);
        }
        // An absent list becomes empty here and is replaced by the default [2, 4] once showPayInfo
        // runs.
        if (!TextUtils.isEmpty(payMethodList)) {
            mPayMethodList = WwdzGsonUtils.getBeanList(payMethodList, Integer.class);
        } else {
            mPayMethodList = new ArrayList<>();
        }
        // Null extras become "", so the success event payload and the redirect check never see
        // null.
        redirectUrl = TextUtils.isEmpty(redirectUrl) ? "" : redirectUrl;
        operateType = TextUtils.isEmpty(operateType) ? "" : operateType;
        callFlag = TextUtils.isEmpty(callFlag) ? "" : callFlag;

        binding.tvConfirmPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps rejected by the repeat filter return before any request starts.
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }
                // Codes without a case, such as 6, make the tap do nothing.
                switch (mPayMethod) {
                    case 1://余额
                        /**
                         * 余额支付：
                         * 1.先查询是否存在支付密码，如果存在，则设置开可以输入支付密码，执行真正支付业务
                         * 2.如果不存在支付密码，则跳转设置支付密码页面
                         * */
                        getP().payByBalance();
                        break;
                    case 2:
                        getP().payByWeChat(payId, mPayMethod);
                        break;
                    case 3:
                        getP().payByLianLian();
                        break;
                    case 4:
                        getP().payByAliPay(payId, mPayMethod);
                        break;
                    case 5:
                        getP().payByPublicTransfer();
                        break;
                    case 7:
                        getP().payByFriendly();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // afterPaySuccess chooses its result query from the operate type, so the type must reach
        // the presenter before any payment completes.
        getP().setOperateType(operateType);
        getP().getPayInfo(payId);
    }

    @Override
    public boolean interceptBackEvent() {
        // Every back press goes through the leave logic below, and the method returns true each
        // time.
        showLeaveInterceptDialog();
        return true;
    }

    /**
     * 离开页面弹框
     */
    private void showLeaveInterceptDialog() {
        // Remaining seconds until expiry: an expiry 90 s from now gives 90 and shows the dialog
        // with that time formatted, while 0 or less closes the page directly.
        long remainSecond = mExpiredTime - System.currentTimeMillis() / 1000;
        if (remainSecond > 0) {
            String remainTime = TimeDiffUtil.formatTimePayDiff(remainSecond);
            String tips = "您的订单在" + remainTime + "内未支付将被取消，请尽快完成支付";
            WwdzCommonDialog.newInstance()
                    .setTitle("确定离开收银台？")
                    .setContent(tips)
                    .setLeftAction("取消")
                    .setCommonAction("确认")
                    .setCommonActionListener(this::finishOnLeaveConfirm)
                    .show(getCtx());
        } else { //直接退出
            finishAct();
        }
    }

    /**
     * 确认离开收银台
     */
    private void finishOnLeaveConfirm(WwdzCommonDialog dialog) {
        finishAct();
    }

    @Override
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/order/pay";
    }

    @Override
    public void showPayInfo(PayInfoModel payInfoModel) {
        binding.tvGoodsName.setText(payInfoModel.getTitle());
        binding.tvGoodsPrice.setText(payInfoModel.getMoneyYuan());
        mPayNo = payInfoModel.getPayNo();
        mExpiredTime = payInfoModel.getExpiredTime();

        // A null or empty list from the route gets the default of WeChat (2) and Alipay (4).
        if (WwdzCommonUtils.isEmpty(mPayMethodList)) {
            mPayMethodList = new ArrayList<Integer>() {{
                this.add(2);
                this.add(4); //支付宝
            }}; //默认
        }
        // Checks the current selection against the allowed list: with mPayMethod 1 and list [2, 4]
        // nothing matches, so the first entry, 2, becomes selected.
        boolean isContain = false;
        for (Integer i : mPayMethodList) {
            if (i == mPayMethod) {
                isContain = true;
                break;
            }
        }
        if (!isContain) { //默认选上第一个支付方式
            mPayMethod = mPayMethodList.get(0);
        }

        // The view is built from the final list and selection, so it highlights the same method
        // the confirm button will use.
        binding.payWayView.setPayWay(mPayMethodList, mPayMethod)
                .setBalancePayInfo(payInfoModel.getBalanceYuan(), payInfoModel.isCoverToPayWithBalance())
                .setPayWaySelectListener(new PayWayView.OnPayWaySelectListener() {
                    @Override
                    public void onPayWaySelected(int payMethod) {
                        // Keeps the confirm switch and the balance password request in step with
                        // the user's pick.
                        mPayMethod = payMethod;
                    }
                })
                .showList();
    }

    // ================================= 支付结果 start =========================================

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        int code = eventMessage.getCode();
        // Only WeChat and Alipay success codes start the result check for this order; other events
        // are left to the base class.
        if (code == EventCodes.WX_PAY_SUCCESS_CODE || code == EventCodes.ALIPAY_PAY_SUCCESS_CODE) {
            getP().afterPaySuccess(payId);
        }
    }

    @Override
    public void paySuccess() {
        // The event carries callFlag so receivers can tell which caller started this payment; it
        // is posted before navigating and finishing.
        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.PAY_RESULT_SUCCESS_CODE, callFlag));
        // An empty redirectUrl, the default set in initView, skips navigation.
        if (!TextUtils.isEmpty(redirectUrl)) {
            RouterUtil.get().navigation(redirectUrl);
        }
        finishAct();
    }
    // ================================= 支付结果 end =========================================

    // ================================= 余额支付 start =========================================
    @Override
    public void showPayPasswordDialog() {
        //每次弹出窗前先关闭上一次
        hidePayPasswordDialog();
        mPayKeyboardDialog = PayKeyboardDialog.newInstance();
        mPayKeyboardDialog.setPasswordInputListener(new PayKeyboardDialog.OnPasswordInputListener() {
            @Override
            public void onInputEnd(String password) {
                // getPayParam adds the encrypted value to its request only when mPayMethod is 1.
                String text = password + "&" + payId;//密码+&+payId 加密后提交
                String encrypt = SecurityUtil.generateEncryptData(text);
                getP().getPayParam(payId, mPayMethod, encrypt);
            }
        });
        mPayKeyboardDialog.show(getCtx());
    }

    @Override
    public void hidePayPasswordDialog() {
        // Closing the dialog and nulling the field lets showPayErrorTipsInDialog fall back to a
        // toast once the dialog is gone.
        WwdzBaseDialog dialog = mPayKeyboardDialog;
        if (dialog != null) {
            dialog.close();
            mPayKeyboardDialog = null;
        }
    }

    // ================================= 余额支付 end =========================================

    // ================================= 支付过程中错误提示 start =========================================

    @Override
    public void showPayErrorTipsInDialog(String errorMsg) {
        // Errors go into the password dialog only while it exists and is showing; WeChat and
        // Alipay parameter errors, raised with no dialog open, appear as toasts.
        if (mPayKeyboardDialog != null && mPayKeyboardDialog.isShowing()) {
            mPayKeyboardDialog.setPasswordErrorTips(errorMsg);
        } else {
            showToast(errorMsg);
        }
    }
    // ================================= 支付过程中错误提示 end =========================================

    // ================================= 微信支付 start =========================================
    @Override
    public void toWeChatPay(PayParamModel.PayParamBean payParamBean) {
        // With no social service or no parameters nothing is launched; the presenter has already
        // hidden the loading indicator by this point.
        if (socialService != null && payParamBean != null) {
            socialService.payByWeChat(payParamBean.getPartnerid(),
                    payParamBean.getPrepayid(),
                    payParamBean.getNoncestr(),
                    payParamBean.getTimestamp(),
                    payParamBean.getPaysign());
        }
    }
    // ================================= 微信支付 end   =========================================


    // ================================= 支付宝支付 start =========================================

    @Override
    public void toAliPay(PayParamModel.PayParamBean payParamBean) {
        // Alipay takes a single data string from the parameters; a null service or bean launches
        // nothing.
        if (socialService != null && payParamBean != null) {
            socialService.payByAliPay(payParamBean.getAliData());
        }
    }
    // ================================= 支付宝支付 end  =========================================
}
