/*
 * Checks the remote config manager against StubServer. Config is fetched on refresh and again when
 * an answer reports a newer config version; it is stored per group in SharedPreferences along with
 * its version, and WwdzConfigHelper reads it back. The singleton is cleared by reflection before
 * each test, so every test starts as a new process reading what the last one stored. The second
 * test writes a value through the debug editor and checks that it outweighs the server's value.
 * The listener records every config map it receives, and the tests wait on both that list and the
 * stored version.
 */
package com.torbenia.wwdz.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.config.utils.SPUtils;
import com.torbenia.wwdz.config.utils.WwdzConfigWhiteList;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.http.Body;
import retrofit2.http.POST;
import server.StubServer;

/**
 * The remote config, against the stand-in server: fetched from /facade/appconfig/getConfigData at
 * start and when a response's Kl_config_version is newer, kept in SharedPreferences with its
 * version, read through WwdzConfigHelper; and the debug white list written by AppConfigActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class WwdzConfigManagerTest {

    /**
     * Retrofit interface for one endpoint, used only to get an answer from the server; the version
     * carried in that answer is what triggers the next fetch.
     */
    public interface JumpService {
        @POST("/b2b/config/common/jump")
        Observable<Object> jump(@Body Map<String, Object> body);
    }

    private Application app;
    /**
     * A copy-on-write list lets the listener add maps while the test thread reads the list.
     */
    private final List<Map<String, String>> changes = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void server() {
        // The server starts once for the class; each test resets its data in setUp.
        StubServer.start();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        restartConfigManager();
    }

    @After
    public void tearDown() {
        // Static flags and the debug list would otherwise carry over into the next test.
        WwdzConfigManager.isDebug = false;
        WwdzConfigManager.isInitWhite = false;
        WwdzConfigWhiteList.debugList.clear();
    }

    /** A new process: the manager is made again and starts from what the last one stored. */
    private void restartConfigManager() throws Exception {
        // Clears the private static INSTANCE so that getInstance builds a new manager.
        Field instance = WwdzConfigManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        // The listener is attached again on every restart; each call adds its map to changes.
        WwdzConfigManager.getInstance(app).setWwdzGetConfigListener((map, version) -> changes.add(map));
    }

    private long storedVersion() {
        // Returns 0 when no version has been stored yet.
        return (long) SPUtils.getParam(app, SPUtils.CONFIG_VERSION, 0L);
    }

    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void configIsStoredWithItsVersionAndFetchedAgainWhenTheServerReportsANewerOne() throws Exception {
        WwdzConfigManager.getInstance(app).refreshConfig();
        // Waits for both the listener call and the stored version 1, as the two may not happen
        // together.
        waitOnMain(() -> !changes.isEmpty() && storedVersion() == 1);

        assertEquals("30", changes.get(0).get("flutterRecoveryPeriod"));
        assertEquals("30", WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod", "0"));
        // The server's value turns the switch off, overriding the default of true passed here.
        assertFalse(WwdzConfigHelper.switchEnable(app, "flutterHeartServiceEnable", true));
        // A key the server does not send falls back to the caller's default.
        assertEquals("none", WwdzConfigHelper.getConfig(app, "notConfigured", "none"));
        // Stored in the "wwdz_config_DEFAULT" file under the lower-cased key, while reads through
        // the helper use the original spelling.
        assertEquals("30", app.getSharedPreferences("wwdz_config_DEFAULT", Context.MODE_PRIVATE).getString("flutterrecoveryperiod", null));

        // After a restart the stored values are read before any request.
        restartConfigManager();
        // Read right after the restart, before any request, so the value can only come from
        // storage.
        assertEquals("30", WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod", "0"));

        // The server publishes version 2; the next answer to any request carries it.
        JsonObject config = StubServer.get().db.config;
        // Raises the version on the server and changes the value to "45" there.
        config.addProperty("configVersion", 2);
        config.getAsJsonObject("appConfig").getAsJsonObject("DEFAULT").addProperty("flutterRecoveryPeriod", "45");
        Thread.sleep(1100); // version reports closer than a second apart are dropped
        changes.clear();
        Object[] answered = new Object[1];
        // Any answer will do; success and error are both kept, since only the version carried by
        // the answer matters.
        WwdzServiceManager.getInstance().create(JumpService.class).jump(new HashMap<>())
                .subscribe(result -> answered[0] = result, error -> answered[0] = error);
        // Version 2 in storage together with a new listener call shows the refetch has finished.
        waitOnMain(() -> !changes.isEmpty() && storedVersion() == 2);

        assertEquals("45", WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod", "0"));
    }

    @Test
    public void debugWhiteListKeepsAValueSetInTheConfigEditor() throws Exception {
        // The editor and the white list take effect only with the debug flag on.
        WwdzConfigManager.isDebug = true;
        ActivityController<AppConfigActivity> controller = Robolectric.buildActivity(AppConfigActivity.class).setup();
        AppConfigActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_key)).setText("flutterRecoveryPeriod");
        ((EditText) activity.findViewById(R.id.edit_value)).setText("10");
        activity.findViewById(R.id.btn_config_confirm).performClick();
        // Confirming the edit closes the editor.
        assertTrue(activity.isFinishing());
        controller.destroy();

        WwdzConfigManager.getInstance(app).refreshConfig();
        waitOnMain(() -> !changes.isEmpty() && storedVersion() == 1);

        // The debug value "10" wins over the server's "30" after a refresh.
        assertEquals("10", WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod", "0"));
        // A key left out of the white list still takes the server's value ("0"), not the default
        // "-1".
        assertEquals("0", WwdzConfigHelper.getConfig(app, "appUploadByNetInterval", "-1"));
    }
}
