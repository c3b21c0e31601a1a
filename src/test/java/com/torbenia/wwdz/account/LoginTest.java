/*
 * Exercises the login page as the app opens it. The first test clears a stale token on open and
 * checks that WeChat login first demands the agreement and then reports WeChat missing. It then
 * follows the phone-login route and completes a phone login that closes both pages. Other tests
 * check that the loading dialog ignores back and that the message tab lists three conversations
 * after IM logs in. They also check that an expired token sent to refreshUserInfo opens login, and
 * that the first agreement link opens the user agreement in the web view. AppStart.start runs
 * before each test.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.account.ui.phonelogin.PhoneLoginActivity;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.lifecycle.LifeCycleInitUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.hybrid.activity.WebViewActivity;
import com.torbenia.wwdz.message.fragment.MessageFragment;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationListAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The login page as the tab guard and token-invalid open it: WeChat login asks for the agreement, then the WeChat
 * SDK says WeChat is not installed; the one-click sign-in is on at the back end, the JVerification stand-in has no
 * number to offer, so the page falls back to phone login; a phone login then closes both pages (event 2001) and logs
 * IM in, so the message tab lists the conversations. A token the back end refuses opens the page too; the agreement
 * links open their H5 pages.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
    public void loginPageFallsBackToPhoneLoginAndClosesOnLogin() {
        // A stale token saved first lets the next assertion show that opening the login page
        // empties it.
        AccountUtil.get().saveUserToken("stale");
        RouterUtil.get().navigation("/account/activity/login");
        Intent intent = AccountTests.nextStarted(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // opening the page drops whatever login state was left
        assertEquals("", AccountUtil.get().getToken());

        // WeChat needs the agreement first
        AccountTests.tap(login.binding.tvLoginByWechat);
        assertEquals("请勾选登录注册协议", ShadowToast.getTextOfLatestToast());
        // with it, the WeChat SDK answers that WeChat is not installed here
        login.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        // The second tap follows the agreement tick, so the agreement toast is replaced by the
        // not-installed toast.
        AccountTests.tap(login.binding.tvLoginByWechat);
        assertEquals("亲，您还没有安装微信哦，请先下载微信应用", ShadowToast.getTextOfLatestToast());

        AccountTests.tap(login.binding.ivLoginByPhone);
        intent = AccountTests.nextStarted(app);
        assertEquals(PhoneLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is empty here, unlike the WeChat JSON that PhoneLoginTest passes for bind
        // mode.
        assertEquals("", intent.getStringExtra("wechatInfoJson"));

        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
        phone.binding.etInputPhone.setText("13800000002");
        AccountTests.tap(phone.binding.tvGetCode);
        AccountTests.await(() -> StubServer.smsCode("13800000002") != null);
        phone.binding.etInputMsgCode.setText(StubServer.smsCode("13800000002"));
        phone.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        AccountTests.tap(phone.binding.tvPhoneLogin);
        // Both activities must finish, the phone page and the login page underneath it, before the
        // login state is checked.
        AccountTests.await(() -> phone.isFinishing() && login.isFinishing());
        assertTrue(AccountUtil.get().isLogin());
        assertFalse(AccountUtil.get().getToken().isEmpty());
    }

    @Test
    public void backDoesNotCancelTheLoadingOfAPhoneLogin() {
        RouterUtil.get().navigation("/account/activity/phoneLogin");
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, AccountTests.nextStarted(app)).setup().get();
        phone.binding.etInputPhone.setText("13800000002");
        AccountTests.tap(phone.binding.tvGetCode);
        AccountTests.await(() -> StubServer.smsCode("13800000002") != null);
        phone.binding.etInputMsgCode.setText(StubServer.smsCode("13800000002"));
        phone.binding.viewProtocol.findViewById(R.id.cb_protocol_agree).performClick();
        AccountTests.tap(phone.binding.tvPhoneLogin);
        // The latest dialog right after tapping login is the loading dialog shown during the
        // request.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        loading.onBackPressed();
        // Still showing after onBackPressed, so back does not cancel the pending login.
        assertTrue(loading.isShowing());
    }

    @Test
    public void messageTabListsTheConversationsRightAfterSigningIn() {
        // the main page's delayed initializers (IM) have run
        LifeCycleInitUtil.execDelayLifecycleInit(app);
        AccountTests.phoneLogin(app, "13800000001");
        AccountTests.await(() -> ServiceUtil.getMessageService().getImLoginState() == V2TIMManager.V2TIM_STATUS_LOGINED);

        // then the message tab
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment tab = (MessageFragment) RouterUtil.get().getObject("/message/fragment/index");
        // commitNow attaches the fragment synchronously, so its conversation list exists when
        // getConversationList is called on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getConversationList();
        // The adapter may be set and filled after the fragment starts, so the test waits until it
        // exists and holds three conversations.
        AccountTests.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("藏家阿明", ((ConversationListAdapter) list.getAdapter()).getItem(1).getTitle());
    }

    @Test
    public void tokenTheBackEndRefusesOpensLogin() {
        // A token the back end refuses, followed by refreshUserInfo; the refusal is expected to
        // start LoginActivity.
        AccountUtil.get().saveUserToken("expired");
        ((AccountService) RouterUtil.get().getObject("/account/serviceImpl")).refreshUserInfo();
        assertEquals(LoginActivity.class.getName(), AccountTests.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheAgreementPage() {
        RouterUtil.get().navigation("/account/activity/login");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AccountTests.nextStarted(app)).setup().get();
        TextView protocol = login.binding.viewProtocol.findViewById(R.id.tv_protocol);
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        // The agreement text holds two clickable spans; the first is expected to open the user
        // agreement.
        assertEquals(2, links.length);
        // The span is clicked directly, not through tap, so the wait past the double-tap filter is
        // done here.
        AccountTests.sleepPastClickFilter();
        links[0].onClick(protocol);
        Intent page = AccountTests.nextStarted(app);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(H5UrlPaths.H5_AGREEMENT_USER, page.getStringExtra("url"));
    }
}
