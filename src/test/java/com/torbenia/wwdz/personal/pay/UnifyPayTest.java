/*
 * Exercises the cashier page, opened by route for a pay order that setUp adds to the stub server
 * before signing the buyer in. The balance test pays twice through the pay keyboard. Against the
 * unpaid order it expects a failure toast and the page staying open; after the order is marked
 * paid it expects the page to finish. The other test installs a fake WeChat package and checks the
 * started pay intent, then simulates WeChat's answer through the event bus. Finally it switches to
 * the third pay way and checks the Alipay activity and its data.
 */
package com.torbenia.wwdz.personal.pay;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static com.torbenia.wwdz.personal.PersonalTests.typeOnPayKeyboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.pay.ui.unifypay.UnifyPayActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The cashier (route /personal/activity/unifyPay): balance with the encrypted pay password, WeChat Pay (the signed request) and Alipay. */
@RunWith(RobolectricTestRunner.class)
public class UnifyPayTest {

    /**
     * Id the stub assigned to the order added in setUp; it goes to the cashier and is expected
     * back in the pay intents.
     */
    private String payId;

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        JsonObject order = new JsonObject();
        order.addProperty("kind", "order");
        order.addProperty("userId", "1002");
        order.addProperty("money", 5000);
        order.addProperty("title", "民国青花小罐");
        order.addProperty("paid", false);
        // The stub assigns the id on insert, and the test reads it back from the stored record.
        payId = StubServer.get().db.add("payOrders", order).get("id").getAsString();
        signIn("13800000002");
    }

    /**
     * Opens the cashier with the given method preselected and three methods offered. It waits for
     * the order title and the balance option, so callers start from a rendered page.
     */
    private UnifyPayActivity cashier(String payMethod) {
        Bundle b = new Bundle();
        b.putString("payId", payId);
        b.putString("payMethod", payMethod);
        b.putString("payMethodList", "[1,2,4]");
        UnifyPayActivity pay = open("/personal/activity/unifyPay", b);
        awaitText(pay, "民国青花小罐");
        awaitText(pay, "余额支付");
        return pay;
    }

    @Test
    public void balancePaymentStaysUnpaidUntilTheOrderIsPaid() {
        UnifyPayActivity pay = cashier("1");
        // Confirming the pay brings up the pay keyboard, which the next call types the password
        // into.
        tap(pay.findViewById(R.id.tv_confirm_pay));
        typeOnPayKeyboard(pay, "135790");
        // The pay result comes back asynchronously, so the failure toast is polled; the page must
        // still be open afterwards.
        await(() -> "订单支付未成功，请稍后再试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(!pay.isFinishing());

        // Once the stub marks the order paid, the same confirm-and-type sequence succeeds and the
        // page finishes.
        StubServer.setPaid(payId);
        tap(pay.findViewById(R.id.tv_confirm_pay));
        typeOnPayKeyboard(pay, "135790");
        await(pay::isFinishing);
    }

    @Test
    public void weChatPayAndAlipayGoToTheirSdks() {
        // WeChat is installed (the device's part): its pay entry takes the signed request, and the order stays unpaid
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        // This metadata names the entry class that the started pay intent must target.
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        UnifyPayActivity pay = cashier("2");
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm.PayEntry", next[0].getComponent().getClassName());
        assertEquals(payId, next[0].getStringExtra("_wxapi_payreq_prepayid"));
        // The request carries a non-empty signature alongside the prepay id, which equals the pay
        // order id.
        assertTrue(!next[0].getStringExtra("_wxapi_payreq_sign").isEmpty());
        EventBusUtil.sendEvent(new EventMessage<>(6003)); // WeChat's answer, as its entry activity passes it on
        await(() -> "订单支付未成功，请稍后再试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        RecyclerView ways = pay.findViewById(R.id.rv_pay_way);
        // Position 2 is the third pay way row, the one the following assertion expects to start
        // the Alipay activity.
        tap(ways.getLayoutManager().findViewByPosition(2));
        tap(pay.findViewById(R.id.tv_confirm_pay));
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("com.torbenia.wwdz.social.activity.AliPayActivity", next[0].getComponent().getClassName());
        // The Alipay data is out_trade_no= followed by the order id, so it is rebuilt here from
        // payId.
        assertEquals("out_trade_no=" + payId, next[0].getStringExtra("aliPayData"));
    }
}
