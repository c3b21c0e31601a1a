package com.torbenia.wwdz.wwdznet.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rtp codes read from the rtp_proto.json asset, and when they become the refer.
 */
@RunWith(RobolectricTestRunner.class)
public class RtpUtilTest {

    @Test
    public void pagesGetTheirCodeAndShownPagesBecomeTheRefer() {
        RtpUtil.initCache(RuntimeEnvironment.getApplication(), "bw7");
        assertEquals("1003", RtpUtil.getRtpMap().get("_MainActivity"));
        assertFalse(RtpUtil.isRtpItem("_UnknownActivity"));

        String before = RtpUtil.getRtpRefer();
        String[] shown = RtpUtil.getRtpStr("_MainActivity", "", "pageShow");
        assertTrue(shown[0], shown[0].startsWith("bw0.bw7.1003.0."));
        assertEquals(before, shown[1]);
        assertEquals(shown[0], RtpUtil.getRtpRefer());

        // Events that are not registered leave the refer where it is.
        String[] scrolled = RtpUtil.getRtpStr("_SplashActivity", "", "scroll");
        assertTrue(scrolled[0].startsWith("bw0.bw7.1001.0."));
        assertEquals(shown[0], RtpUtil.getRtpRefer());
    }
}
