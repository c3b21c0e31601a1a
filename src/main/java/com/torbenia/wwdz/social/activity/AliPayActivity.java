/*
 * This screen never lays out a view of its own. It is opened by router path and takes an order
 * string that is injected from its intent. It passes that string to the Alipay SDK's PayTask on a
 * new thread, reports the outcome, and closes itself. onCreate must inject before it calls
 * toAliPay, because the pay call reads aliPayData.
 */
package com.torbenia.wwdz.social.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.wwdznet.utils.ToastUtil;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.util.Map;

@Route(path = "/social/aliPayMain")
public class AliPayActivity extends Activity {
    private static final String TAG = "AliPayActivity";
    @Autowired
    public String aliPayData;

    private void toAliPay() {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPayActivity.this);
                // payV2 blocks until the payment flow returns, so it runs on the thread started
                // below rather than on the main thread.
                Map<String, String> result = alipay.payV2(aliPayData, true);

                String resultStatus = result.get("resultStatus");
                Log.e(TAG,"支付结果:" + WwdzGsonUtils.toJson(result));
                // Only status 9000 posts the success event to subscribers. Status 6001, every
                // other status, and a missing status (null) only show a toast and send no event.
                if( "9000".equals(resultStatus)){
                    EventBusUtil.sendEvent(new EventMessage<>(EventCodes.ALIPAY_PAY_SUCCESS_CODE));
                }else if( "6001".equals(resultStatus)){
                    ToastUtil.toastShortMessage(AliPayActivity.this,"已取消支付宝支付");
                }else{
                    ToastUtil.toastShortMessage(AliPayActivity.this,"调用支付宝支付失败[" + resultStatus + "]");
                }

                // The activity closes after every outcome, so it never stays on screen.
                finish();
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because it fills aliPayData from the intent extras, which
        // toAliPay then reads.
        RouterUtil.get().inject(this);

        toAliPay();
    }
}
