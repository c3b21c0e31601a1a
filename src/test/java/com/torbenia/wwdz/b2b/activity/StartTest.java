package com.torbenia.wwdz.b2b.activity;

import android.app.Activity;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start, from the manifest's launcher under the manifest's Application, against the back
 * end's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        server.StubServer.start();
    }

    @Test
    public void firstRunAsksPrivacy() {
        Activity splash = StartRunner.launch();
        StartRunner.show(splash);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(StartRunner.click(splash, "tv_privacy"));
        assertTrue(WwdzSPUtils.get().getBoolean("privacy_flag", false));
    }

    @Test
    public void rejectingPrivacyLeaves() {
        Activity splash = StartRunner.launch();
        // the exit text opens the confirmation, whose left action leaves the app
        assertTrue(StartRunner.click(splash, "tv_exit"));
        StartRunner.show(splash);
        assertTrue(StartRunner.click(splash, "tv_action_left"));
        assertTrue(splash.isFinishing());
        assertFalse(WwdzSPUtils.get().getBoolean("privacy_flag", false));
    }
}
