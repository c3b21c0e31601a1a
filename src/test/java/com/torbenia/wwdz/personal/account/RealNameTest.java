/*
 * Fills in the real-name bank card form and checks the fields the page fills in by itself. It then
 * submits a wrong SMS code, followed by the code StubServer issued. The wrong code must bring an
 * error toast while the page stays open, and the right one must close the page with a success
 * toast.
 */
package com.torbenia.wwdz.personal.account;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.activity.RealNameAuthActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Binding a bank card with the real name (route /personal/activity/realName): the SMS check refuses a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void cardBindsOnceTheSmsCodeIsRight() {
        StubServer.reset();
        signIn("13800000001");
        RealNameAuthActivity page = open("/personal/activity/realName", null);
        awaitText(page, "认证开户");
        awaitText(page, "《快捷支付服务协议》");
        ((EditText) page.findViewById(R.id.et_ream_name)).setText("周正");
        ((EditText) page.findViewById(R.id.et_ream_person_id_no)).setText("330102198001011234");
        ((EditText) page.findViewById(R.id.et_ream_card_id)).setText("6222020200998877665");
        // The test never types the bank name or the phone; the page fills them in, and the bank
        // name appears after the card number is entered.
        assertEquals("工商银行", ((EditText) page.findViewById(R.id.et_ream_bankcard_belong)).getText().toString());
        assertEquals("13800000001", ((EditText) page.findViewById(R.id.et_ream_bank_phone)).getText().toString());

        tap(page.findViewById(R.id.tv_ream_bank_phone_code));
        // The code exists on the server only after the send request has been handled, so the test
        // waits for it before reading it.
        await(() -> StubServer.smsCode("13800000001") != null);
        awaitText(page, "秒后可重发");
        // The agreement box is ticked with a plain click, without tap's pause, before either save
        // attempt.
        page.findViewById(R.id.cb_protocol_agree).performClick();

        ((EditText) page.findViewById(R.id.et_ream_bank_phone_code)).setText("000000");
        tap(page.findViewById(R.id.tv_ream_save));
        await(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((EditText) page.findViewById(R.id.et_ream_bank_phone_code)).setText(StubServer.smsCode("13800000001"));
        tap(page.findViewById(R.id.tv_ream_save));
        await(page::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }
}
