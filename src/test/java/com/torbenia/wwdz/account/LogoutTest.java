/*
 * Logs in by phone and waits for both the user id and the IM login. It then opens settings by
 * route, taps logout, and confirms in the WwdzCommonDialog found among the activity's fragments.
 * After that, the settings page must be finishing, the token and user id empty, and IM logged out.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.personal.my.activity.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Logout as a user does it: settings, "退出登录", confirm; the login state is gone and IM is logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void logoutFromSettingsClearsTheLoginState() {
        Application app = AppStart.start();
        AccountTests.phoneLogin(app, "13800000001");
        AccountTests.await(() -> "1001".equals(AccountUtil.get().getUserId()));
        // IM login runs separately from the account login, so it is awaited too; otherwise the
        // final IM logout check could pass without any logout taking place.
        AccountTests.await(() -> ServiceUtil.getMessageService().getImLoginState() == V2TIMManager.V2TIM_STATUS_LOGINED);

        RouterUtil.get().navigation("/personal/activity/setting");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, AccountTests.nextStarted(app)).setup().get();
        AccountTests.tap(setting.binding.tvLogout);
        // Idling lets the confirmation dialog fragment be added before the fragment list is
        // scanned.
        shadowOf(Looper.getMainLooper()).idle();
        WwdzCommonDialog confirm = null;
        // Scans the fragment manager for the confirmation dialog; if there are several, the last
        // WwdzCommonDialog found is the one used.
        for (Fragment f : setting.getSupportFragmentManager().getFragments()) {
            if (f instanceof WwdzCommonDialog) {
                confirm = (WwdzCommonDialog) f;
            }
        }
        // tv_action_common is the confirming action; the assertions that follow check the state
        // right after this click.
        confirm.getView().findViewById(R.id.tv_action_common).performClick();

        assertTrue(setting.isFinishing());
        assertFalse(AccountUtil.get().isLogin());
        assertEquals("", AccountUtil.get().getToken());
        assertEquals("", AccountUtil.get().getUserId());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, ServiceUtil.getMessageService().getImLoginState());
    }
}
