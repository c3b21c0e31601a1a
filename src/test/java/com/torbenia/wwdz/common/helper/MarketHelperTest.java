/*
 * Checks the one-time device report: with privacy consent stored, MarketHelper.doOcpc sends a
 * device description to the stub server's deliveries table. The test then polls until the
 * sp_is_delivery_key flag turns false and reads the single recorded row and the JSON in its ua
 * field.
 */
package com.torbenia.wwdz.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import server.StubServer;

/**
 * Market attribution: after privacy consent the app reports the device (screen, network,
 * language, model) to the delivery endpoint once and clears its "to report" flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketHelperTest {

    @Test
    public void reportsTheDeviceToTheDeliveryEndpoint() throws Exception {
        Application app = AppStart.start();
        // Consent is stored before doOcpc runs because the report is expected to go out only after
        // privacy consent.
        WwdzSPUtils.get().putBoolean("privacy_flag", true);

        MarketHelper.doOcpc(app);

        List<JsonObject> deliveries = StubServer.get().db.t("deliveries");
        // A default of true makes a missing key count as still to report; the loop runs at most
        // 500 rounds of about 10 ms, roughly 5 seconds.
        for (int i = 0; i < 500 && WwdzSPUtils.get().getBoolean("sp_is_delivery_key", true); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertFalse(WwdzSPUtils.get().getBoolean("sp_is_delivery_key", true));
        assertEquals(1, deliveries.size());
        // The ua field holds JSON as a string inside the row, so it is parsed a second time.
        JsonObject ua = JsonParser.parseString(deliveries.get(0).get("ua").getAsString()).getAsJsonObject();
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, ua.get("deviceWidth").getAsInt());
        assertEquals("MOBILE", ua.get("networkType").getAsString());
        assertEquals("en", ua.get("deviceDefaultLanguage").getAsString());
        assertEquals("1.7.2", ua.get("appVersion").getAsString());
    }
}
