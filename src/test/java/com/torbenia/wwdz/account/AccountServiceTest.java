/*
 * Checks the account service that other modules look up by route, through one full cycle: logged
 * out, then a checkLogin that opens the login page, then a phone login that runs the deferred
 * callback. It then checks the profile fields filled from the back end, a token refresh, and a
 * logout that clears the state. onEvent collects the codes of EventMessages posted on the default
 * EventBus, so the test can check for 2001 after login and 2002 after logout.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The AccountService provider (/account/serviceImpl) that the other modules ask about the login state. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }
    private Application app;
    /**
     * Copy-on-write list, so codes added from whichever thread posts the event can be read safely
     * by the test thread.
     */
    private final List<Integer> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(EventMessage event) {
        events.add(event.getCode());
    }

    @Before
    public void setUp() {
        app = AppStart.start();
        // Registered after AppStart.start and unregistered in tearDown, so this instance stops
        // receiving events once the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void loginStateFromCheckLoginToLogout() {
        AccountService service = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        assertFalse(service.isLogin());
        boolean[] ran = {false};
        // While logged out, checkLogin returns false and starts the login page; ran stays false
        // until the phone login below completes.
        assertFalse(service.checkLogin(() -> ran[0] = true));
        assertEquals(LoginActivity.class.getName(), AccountTests.nextStarted(app).getComponent().getClassName());

        AccountTests.phoneLogin(app, "13800000001");
        assertTrue(ran[0]);
        assertTrue(events.contains(2001));
        assertTrue(service.checkLogin());
        // The profile arrives after the login answer, so the user id is awaited before the other
        // fields are read.
        AccountTests.await(() -> "1001".equals(service.getUserId()));
        assertEquals("老周", service.getUnick());
        assertEquals("13800000001", service.getPhone());
        assertEquals("2001", service.getShopId());
        assertEquals(1, service.getIsTagInfo());
        assertTrue(service.isVipPlayer());

        String token = service.getToken();
        service.refreshToken();
        // The token is captured before refreshToken and compared against, because the new one
        // arrives asynchronously.
        AccountTests.await(() -> !token.equals(service.getToken()));

        service.logout();
        assertTrue(events.contains(2002));
        assertFalse(service.isLogin());
        assertEquals("", service.getToken());
        assertEquals("", service.getUserId());
    }
}
