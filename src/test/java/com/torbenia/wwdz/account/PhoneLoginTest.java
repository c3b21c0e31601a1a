/*
 * Runs phone login by route. The first test logs in through AccountTests.phoneLogin and checks the
 * title, the resend countdown, the login flag and the profile. The second opens the page with a
 * wechatInfoJson bundle, which switches the title to bind mode. It then submits a code that was
 * never requested and expects the back end's error toast, with the page still open and no login.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Phone login (/account/activity/phoneLogin) against the stand-in: SMS code, login, the back end's refusal, bind mode. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }
    private Application app;

    @Before
    public void setUp() {
        app = AppStart.start();
    }

    @Test
    public void loginWithTheIssuedCodeStoresTokenAndProfile() {
        PhoneLoginActivity activity = AccountTests.phoneLogin(app, "13800000001");
        assertEquals("手机号登录", activity.tvTitle.getText().toString());
        // the resend countdown started when the code was sent
        assertFalse(activity.binding.tvGetCode.isClickable());
        assertTrue(AccountUtil.get().isLogin());
        // The nickname arrives with the profile after login, so it is awaited; the user id is read
        // only after that.
        AccountTests.await(() -> "老周".equals(AccountUtil.get().getUnick()));
        assertEquals("1001", AccountUtil.get().getUserId());
    }

    @Test
    public void wrongCodeInBindModeShowsTheBackEndsMessage() {
        Bundle bundle = new Bundle();
        // A wechatInfoJson extra puts the page in bind mode, as the title assertion below checks.
        bundle.putString("wechatInfoJson", "{\"openId\":\"o1\",\"nickName\":\"wx\"}");
        RouterUtil.get().navigation("/account/activity/phoneLogin", bundle);
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class, AccountTests.nextStarted(app)).setup().get();
        assertEquals("绑定手机号", activity.tvTitle.getText().toString());

        activity.binding.etInputPhone.setText("13800000003");
        // No code was requested for this number, so the back end refuses 000000 and its message is
        // shown as a toast.
        activity.binding.etInputMsgCode.setText("000000");
        activity.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        AccountTests.tap(activity.binding.tvPhoneLogin);
        AccountTests.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the page stays open and no login state is stored.
        assertFalse(activity.isFinishing());
        assertFalse(AccountUtil.get().isLogin());
    }
}
