/*
 * Opens customer service through a deep link carrying a title, a group id and a JSON product card.
 * Each attempt navigates the link, expects Wy7yKfActivity, builds it, and checks that it finished
 * itself. It then looks for the started ServiceMessageActivity. The session's title, group id,
 * robot-first flag and product title must match what the link carried.
 */
package com.torbenia.wwdz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;
import com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Customer service through the deep link zdwh://wwdz-b2b/ext/service (route /account/activity/service): the page
 * opens the Qiyu session with the group and the product card from the link, and closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Test
    public void deepLinkOpensTheSessionWithTheProductCard() {
        Application app = AppStart.start();
        String extra = "{\"title\":\"清代青花瓷瓶\",\"picture\":\"p.png\",\"desc\":\"拍品 1\",\"note\":\"item-1\"}";
        // Uri.encode protects the title and the JSON extra, with its quotes and braces, inside the
        // query string; groupId travels as plain digits.
        String link = "zdwh://wwdz-b2b/ext/service?title=" + Uri.encode("拍品咨询") + "&groupId=12345&extra=" + Uri.encode(extra);

        Intent session = null;
        // the first open may only start the SDK ("please try again"), as on a device
        for (int i = 0; i < 2 && session == null; i++) {
            RouterUtil.get().navigation(link);
            Intent intent = AccountTests.nextStarted(app);
            assertEquals(Wy7yKfActivity.class.getName(), intent.getComponent().getClassName());
            Wy7yKfActivity page = Robolectric.buildActivity(Wy7yKfActivity.class, intent).setup().get();
            // The page finishes during setup, before any further lifecycle step.
            assertTrue(page.isFinishing());
            session = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(session);
        assertEquals(ServiceMessageActivity.class.getName(), session.getComponent().getClassName());
        assertEquals("拍品咨询", session.getStringExtra(ServiceMessageActivity.EXTRA_TITLE));
        ConsultSource source = (ConsultSource) session.getSerializableExtra(ServiceMessageActivity.EXTRA_SOURCE);
        // The link's groupId text 12345 arrives as the long 12345 in the ConsultSource.
        assertEquals(12345L, source.groupId);
        assertFalse(source.robotFirst);
        assertEquals("清代青花瓷瓶", source.productDetail.getTitle());
    }
}
