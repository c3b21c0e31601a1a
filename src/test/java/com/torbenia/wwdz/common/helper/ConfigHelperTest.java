package com.torbenia.wwdz.common.helper;

import static org.junit.Assert.assertEquals;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.constant.H5UrlPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The remote jump config: the pages the app opens for "about", the report page, publishing ...
 * come from the back end and replace the built-in addresses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigHelperTest {

    @Test
    public void takesTheJumpAddressesFromTheBackEnd() throws Exception {
        AppStart.start();
        String base = StubServer.get().base;

        ConfigHelper.getConfigData();
        for (int i = 0; i < 500 && !H5UrlPaths.H5_ABOUT.startsWith(base); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(base + "/mall-web/about", H5UrlPaths.H5_ABOUT);
        assertEquals(base + "/wx-business-web/report/index", H5UrlPaths.H5_REPORT_INDEX_JUMPURL);
        assertEquals("zdwh://wwdz-b2b/publish/post", H5UrlPaths.H5_RELEASE_POST);
    }
}
