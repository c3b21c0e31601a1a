/*
 * Drives RouteUtils under Robolectric and checks which activity each link starts. It reads the
 * results from the shadow application's queue of started intents. The first test checks scheme
 * links: a mapped link carries its query value and the full original link as extras, a path link
 * opens its activity, and an unknown path or scheme returns false and starts nothing. The second
 * test adds an H5 mapping rule at runtime through parseH5RouteMapConf. It checks that an https
 * link matching base plus h5 path opens the native page, with the query key renamed by queryRule.
 * Both tests call RouteUtils.init with the Robolectric application first.
 */
package com.torbenia.lib.router.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torbenia.lib.router.module.H5RouteMapEntity;
import com.torbenia.lib.router.module.H5TransRuleEntity;
import com.torbenia.wwdz.common.activity.AppUpdateActivity;
import com.torbenia.wwdz.common.activity.CustomCaptureActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

/**
 * The alternative router: an old link listed in routeconfig.json opens its new route with the
 * link's query, the app's own zdwh links go to ARouter by their path, and a link with no route or
 * of another scheme is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteUtilsTest {

    @BeforeClass
    public static void server() {
        // StubServer.start runs once for the class, before either test.
        StubServer.start();
    }

    @Test
    public void routesOldLinksByTheMapAndOwnLinksByTheirPath() {
        Application app = RuntimeEnvironment.getApplication();
        // The second argument to init is passed as null here.
        RouteUtils.init(app, null);

        assertTrue(RouteUtils.route(app, "zdwh://wwdz/update?from=push"));
        // getNextStartedActivity removes the intent it returns, so each later call sees only
        // activities started after this one.
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("push", update.getStringExtra("from"));
        // The full incoming link, query included, travels with the intent under oldSchemeUrl.
        assertEquals("zdwh://wwdz/update?from=push", update.getStringExtra("oldSchemeUrl"));

        assertTrue(RouteUtils.route(app, "zdwh://wwdz/common/activity/capture"));
        assertEquals(CustomCaptureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        assertFalse(RouteUtils.route(app, "zdwh://wwdz/common/nowhere"));
        assertFalse(RouteUtils.route(app, "other://wwdz/common/activity/capture"));
        // Both refused links were routed after the queue was drained, so null proves neither
        // started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aMappedH5LinkOpensItsNativePageWithTheRenamedQuery() {
        Application app = RuntimeEnvironment.getApplication();
        RouteUtils.init(app, null);
        // a rule that only renames a query key (no value map)
        H5RouteMapEntity rule = new H5RouteMapEntity();
        rule.setBase("https://h5.example");
        rule.setH5("/app/update");
        rule.setAppUrl("/common/update");
        // "channel:from" renames the query key channel to from, so channel=push arrives as the
        // extra from=push.
        rule.setQueryRule("channel:from");
        H5TransRuleEntity rules = new H5TransRuleEntity();
        rules.setDetail(List.of(rule));
        RouteUtils.parseH5RouteMapConf(rules);
        try {
            // The link is base plus the h5 path, with the query appended.
            assertTrue(RouteUtils.route(app, "https://h5.example/app/update?channel=push"));
            Intent update = shadowOf(app).getNextStartedActivity();
            assertEquals(AppUpdateActivity.class.getName(), update.getComponent().getClassName());
            assertEquals("push", update.getStringExtra("from"));
        } finally {
            // Runs in finally, so parseH5RouteMapConf receives null even when an assertion above
            // fails.
            RouteUtils.parseH5RouteMapConf(null);
        }
    }
}
