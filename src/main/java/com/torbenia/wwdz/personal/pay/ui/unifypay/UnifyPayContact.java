/*
 * Declares the view callbacks for the cashier screen and the presenter that drives its network
 * calls: page info, the payment-password check, payment parameters and the final result check.
 * Request callbacks look the view up again with getV() and skip view work when it is null. A
 * payment runs getPayParam, then a WeChat or Alipay launch or a balance result, then
 * afterPaySuccess. afterPaySuccess either asks getPayResult once or polls queryOrderResult up to
 * four times about a second apart. Success ends in realPaySuccess and view.paySuccess, failure in
 * a toast; operateType and pollTimes are the only state the presenter keeps between calls.
 */
package com.torbenia.wwdz.personal.pay.ui.unifypay;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.personal.pay.model.OrderResultModel;
import com.torbenia.wwdz.personal.pay.model.PayInfoModel;
import com.torbenia.wwdz.personal.pay.model.PayParamModel;
import com.torbenia.wwdz.personal.pay.model.api.PayServiceApi;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzThreadUtils;

import java.util.HashMap;
import java.util.Map;

public class UnifyPayContact {

    /**
     * Callbacks the presenter drives; the cashier activity implements them to show page info, the
     * password dialog, errors, payment launches and success.
     */
    public interface IView extends IBaseView {

        void showPayInfo(PayInfoModel payInfoModel);

        void showPayPasswordDialog();

        void hidePayPasswordDialog();

        void showPayErrorTipsInDialog(String errorMsg);

        void paySuccess();

        void toAliPay(PayParamModel.PayParamBean payParamBean);

        void toWeChatPay(PayParamModel.PayParamBean payParamBean);
    }

    public static class Presenter extends BasePresent<IView> {
        /**
         * Holds at most one character after setOperateType; "1" selects the single getPayResult
         * check in afterPaySuccess.
         */
        private String operateType; //操作类型
        /**
         * Retries made after a failed order query, from 0 to 3; reset to 0 when polling succeeds
         * or gives up.
         */
        private int pollTimes = 0;//查询次数

        /**
         * The page shows loading first, then content plus showPayInfo on a successful reply with
         * data, or a net-error state with the server or network message otherwise.
         */
        public void getPayInfo(String payId) {
            IView view = getV();
            if (view == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("payOrderNo", payId);
            view.showPageState(PageState.loading());
            WwdzServiceManager.getInstance().create(PayServiceApi.class)
                    .getPayPageInfo(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<PayInfoModel>>(view.getCtx()) {

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<PayInfoModel> response) {
                            IView view = getV();
                            if (view == null) {
                                return;
                            }
                            // A reply marked successful but with null data still counts as an
                            // error, so showPayInfo never receives null.
                            if (!response.isSuccess() || response.getData() == null) {
                                view.showPageState(PageState.netError(response.getMessage()));
                                return;
                            }
                            view.showPageState(PageState.content());
                            view.showPayInfo(response.getData());
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<PayInfoModel> response) {
                            IView view = getV();
                            if (view == null) {
                                return;
                            }
                            view.showPageState(PageState.netError(NetErrorUtil.getErrorMessage(response)));
                        }
                    });
        }

        /**
         * 查询是否存在支付密码
         */
        public void queryPayPassword() {
            IView view = getV();
            if (view == null) {
                return;
            }
            view.showLoading();
            WwdzServiceManager.getInstance().create(PayServiceApi.class)
                    .queryByUserId()
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(view.getCtx()) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                            IView view = getV();
                            if (view == null) {
                                return;
                            }
                            // The loading shown before the request is hidden in every callback
                            // branch that still has a view, before the result is acted on.
                            view.hideLoading();
                            if (!response.isSuccess() || response.getData() == null) {
                                NetErrorUtil.toastErrorMessage(response);
                                return;
                            }
                            if (response.getData()) { //存在则弹出支付密码输入框
                                view.showPayPasswordDialog();
                            } else { //不存在则直接跳转设置支付密码
                                RouterUtil.get().navigation("/personal/activity/settingPayCode");
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> response) {
                            IView view = getV();
                            if (view == null) {
                                return;
                            }
                            view.hideLoading();
                            NetErrorUtil.toastErrorMessage(response);
                        }
                    });
        }

        /**
         * Balance payment begins with the password check; the actual request comes later from the
         * password dialog, which calls getPayParam with method 1 and the encrypted password.
         */
        public void payByBalance() {
            queryPayPassword();
        }

        /**
         * No password is needed here, so null is passed and getPayParam leaves the password key
         * out.
         */
        public void payByWeChat(String payId, int payMethod) {
            getPayParam(payId, payMethod, null);
        }

        public void payByAliPay(String payId, int payMethod) {
            getPayParam(payId, payMethod, null);
        }

        public void payByFriendly() {

        }

        public void payByPublicTransfer() {

        }

        public void payByLianLian() {

        }

        /**
         * 查询支付参数
         *
         * @param payId     支付订单号
         * @param payMethod 支付方式
         * @param password  余额支付密码
         */
        public void getPayParam(String payId, int payMethod, String password) {
            IView mView = getV();
            if (mView == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("orderNo", payId);
            map.put("payMethod", payMethod);
            map.put("platform", 1);
            // The password key is sent only for balance (1) and the appType key only for WeChat
            // (2); Alipay (4) sends just orderNo, payMethod and platform.
            if (payMethod == 1) {
                map.put("password", password);
            }
            if (payMethod == 2) {
                map.put("appType", "YOUR_WECHAT_APP_ID");
            }

            mView.showLoading();
            WwdzServiceManager.getInstance().create(PayServiceApi.class)
                    .getPayParam(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<PayParamModel>>(mView.getCtx()) {

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<PayParamModel> response) {
                            IView mView = getV();
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            if (!response.isSuccess() || response.getData() == null) {
                                // Errors appear in the password dialog when it is showing and as a
                                // toast otherwise.
                                mView.showPayErrorTipsInDialog(NetErrorUtil.getErrorMessage(response));
                                return;
                            }
                            PayParamModel paramModel = response.getData();
                            int payMethod = paramModel.getPayMethod();
                            PayParamModel.PayParamBean payParamBean = paramModel.getPayParam();
                            // Any other returned method code ends here, with loading already
                            // hidden and nothing else done.
                            switch (payMethod) {
                                case 4:
                                    mView.toAliPay(payParamBean);
                                    break;
                                case 2:
                                    mView.toWeChatPay(payParamBean);
                                    break;
                                case 1:
                                    // Balance payment completes in this reply, so the dialog is
                                    // closed and the result check runs for the same payId.
                                    mView.hidePayPasswordDialog();
                                    afterPaySuccess(payId);
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<PayParamModel> response) {
                            IView mView = getV();
                            if (mView == null) {
                                return;
                            }
                            mView.hideLoading();
                            mView.showPayErrorTipsInDialog(NetErrorUtil.getErrorMessage(response));
                        }
                    });
        }

        /**
         * 支付完成之后获取支付结果
         */
        public void afterPaySuccess(String payId) {
            // Only the first character is kept, so "1" or "12" takes the single getPayResult
            // query, while "", "2" or null polls queryOrderResult.
            if ("1".equals(operateType)) {
                if (getV() != null) {
                    getV().showLoading();
                }
                getPayResult(payId);
            } else {
                queryOrderResult(payId);
            }
        }

        /**
         * 查询支付结果
         */
        private void getPayResult(String payId) {
            IView mView = getV();
            if (mView == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // This endpoint and queryOrderResult send the id under payId, while page info uses
            // payOrderNo and pay params use orderNo.
            map.put("payId", payId);
            mView.showLoading();
            WwdzServiceManager.getInstance().create(PayServiceApi.class)
                    .getPayResult(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(mView.getCtx()) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<Boolean> response) {
                            // true means paid and calls realPaySuccess; false or a failure hides
                            // loading and shows a toast, with no retry on this path.
                            if (response.getData()) {
                                realPaySuccess();
                            } else {
                                IView mView = getV();
                                if (mView != null) {
                                    mView.hideLoading();
                                }
                                ToastUtil.showToast("订单支付未成功，请稍后再试");
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<Boolean> response) {
                            IView mView = getV();
                            if (mView != null) {
                                mView.hideLoading();
                            }
                            ToastUtil.showToast("订单支付未成功，请稍后再试");
                        }
                    });
        }

        /**
         * 查询订单结果
         */
        public void queryOrderResult(String payId) {
            IView mView = getV();
            if (mView == null) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("payId", payId);
            mView.showLoading();
            WwdzServiceManager.getInstance().create(PayServiceApi.class)
                    .queryOrderResult(map)
                    .subscribe(new WwdzObserver<WwdzNetResponse<OrderResultModel>>(mView.getCtx()) {
                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<OrderResultModel> response) {
                            // A paid order needs a successful reply, non-null data and a status
                            // above 0; anything else, including status 0, counts as not yet paid
                            // and goes to checkPayResult.
                            if (response.isSuccess() && response.getData() != null &&
                                    response.getData().getStatus() > 0) {
                                realPaySuccess();
                            } else {
                                checkPayResult(payId); //继续轮询
                            }
                        }

                        @Override
                        public void onFailure(WwdzNetErrorType type, WwdzNetResponse<OrderResultModel> response) {
                            checkPayResult(payId); //继续轮询
                        }
                    });
        }

        /**
         * Trace: the first query fails with pollTimes 0, which becomes 1, and a retry follows
         * after 1 s. Once the third retry fails pollTimes is 3, so it resets to 0, loading is
         * hidden and the failure toast shows, for four queries at most.
         */
        private void checkPayResult(String payId) {
            if (pollTimes == 3) {
                pollTimes = 0;
                IView mView = getV();
                if (mView != null) {
                    mView.hideLoading();
                }
                ToastUtil.showToast("订单支付未成功，请稍后再试");
            } else {
                // Retries run on the UI thread 1000 ms later and re-enter queryOrderResult, which
                // checks the view again and shows loading again.
                pollTimes++;
                //延迟1s再轮询
                WwdzThreadUtils.runOnUiThreadDelayed(() -> retryQueryOrderResult(payId), 1000);
            }
        }

        private void retryQueryOrderResult(String payId) {
            queryOrderResult(payId);
        }

        private void realPaySuccess() {
            // Resetting here lets a later payment on the same presenter poll the full four times.
            pollTimes = 0;
            IView mView = getV();
            if (mView == null) {
                return;
            }
            mView.hideLoading();
            mView.paySuccess();
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
            // Keeps only the first character of longer values, so "12" becomes "1"; null, empty
            // and one-character values are stored as given.
            if (!TextUtils.isEmpty(operateType) && operateType.length() > 1) {
                this.operateType = operateType.substring(0, 1);
            }
        }
    }
}
