/*
 * Covers the bind-WeChat page opened by route after a login whose status is set to 2. The test
 * logs in by phone, marks the status as 2 so isLogin is false, and opens the page. It posts event
 * 6002 with a code, then waits for the back end's refusal toast. Finally it taps close and checks
 * that the page finishes and the token is emptied.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torbenia.wwdz.account.ui.bindwx.BindWeChatActivity;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * Bind WeChat (/account/activity/bindWechat), opened after a login whose status is 2: the WeChat code (event 6002)
 * goes to the back end, whose refusal shows; leaving the page drops the half-done login.
 */
@RunWith(RobolectricTestRunner.class)
public class BindWeChatTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void bindAnswerShowsAndBackDropsTheLogin() {
        Application app = AppStart.start();
        AccountTests.phoneLogin(app, "13800000001");
        // Status 2 makes isLogin false even though the phone login just stored a token.
        AccountUtil.get().saveLoginStatus(2);
        assertFalse(AccountUtil.get().isLogin());

        RouterUtil.get().navigation("/account/activity/bindWechat");
        BindWeChatActivity activity = Robolectric.buildActivity(BindWeChatActivity.class, AccountTests.nextStarted(app)).setup().get();
        assertEquals("绑定微信", activity.tvTitle.getText().toString());

        // Posting code 6002 on the default EventBus hands the page a WeChat code; the page then
        // calls the back end.
        EventBus.getDefault().post(new EventMessage<>(6002, "wx-code"));
        // The back end answers off the main thread, so the toast is awaited rather than read at
        // once.
        AccountTests.await(() -> "此环境不支持绑定微信".equals(ShadowToast.getTextOfLatestToast()));

        activity.llClose.performClick();
        assertTrue(activity.isFinishing());
        // Leaving the page empties the token left by the half-done login.
        assertEquals("", AccountUtil.get().getToken());
    }
}
