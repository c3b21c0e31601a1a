/*
 * Drives the debug account switcher with saved accounts written straight into preferences under
 * "switch_account". In each test, a phone login as account 1001 comes first; then the list is laid
 * out, the first row is selected, and the switch is confirmed. The test waits until AccountUtil
 * reports user 1002. The first test checks that the page closes itself after advancing the main
 * looper by 2 seconds. The second destroys the page within that window and checks that the new
 * login survives.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.account.ui.switchaccount.AccountSwitchActivity;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/** The debug account switcher (opened by the efficiency kit by class name): saved accounts, logout, re-login. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void switchesToTheSelectedSavedAccount() {
        Application app = AppStart.start();
        AccountTests.phoneLogin(app, "13800000001");
        // A JSON array of two accounts, which is why the adapter is expected to hold 2 items, the
        // first with phone 13800000002.
        WwdzSPUtils.get().putString("switch_account", "[{\"accountUid\":\"1002\",\"accountName\":\"玉石小李\",\"accountPhone\":\"13800000002\"},"
                + "{\"accountUid\":\"1003\",\"accountName\":\"c\",\"accountPhone\":\"13800000003\"}]");

        AccountSwitchActivity activity = Robolectric.buildActivity(AccountSwitchActivity.class).setup().get();
        RecyclerView list = activity.binding.rvAccountList;
        shadowOf(Looper.getMainLooper()).idle();
        // Measuring and laying out the RecyclerView by hand makes it create child views; without
        // this, getChildAt(0) below would have no row to read or click.
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("13800000002", ((TextView) list.getChildAt(0).findViewById(R.id.tv_switch_phone)).getText().toString());

        // Selecting the row comes before tapping tvGoSwitch, which switches to the selected
        // account.
        list.getChildAt(0).performClick();
        activity.binding.tvGoSwitch.performClick();
        AccountTests.await(() -> "1002".equals(AccountUtil.get().getUserId()));
        // Advances looper time by 2 seconds so the page's delayed self-close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheSwitcherBeforeItClosesKeepsTheNewLogin() {
        Application app = AppStart.start();
        AccountTests.phoneLogin(app, "13800000001");
        WwdzSPUtils.get().putString("switch_account", "[{\"accountUid\":\"1002\",\"accountName\":\"玉石小李\",\"accountPhone\":\"13800000002\"}]");

        ActivityController<AccountSwitchActivity> page = Robolectric.buildActivity(AccountSwitchActivity.class).setup();
        AccountSwitchActivity activity = page.get();
        RecyclerView list = activity.binding.rvAccountList;
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 320, 1000);
        list.getChildAt(0).performClick();
        activity.binding.tvGoSwitch.performClick();
        AccountTests.await(() -> "1002".equals(AccountUtil.get().getUserId()));
        // the user backs out within the 2 s the page waits before closing itself
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1002", AccountUtil.get().getUserId());
    }
}
