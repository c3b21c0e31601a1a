package com.torbenia.wwdz.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torbenia.wwdz.config.utils.WwdzConfigWhiteList;
import com.torbenia.wwdz.wwdznet.WwdzNetAdapter;
import com.torbenia.wwdz.wwdznet.WwdzNetEnv;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The remote config: fetched from /facade/appconfig/getConfigData at start and whenever a response
 * reports a newer version, kept in SharedPreferences with its version, read through
 * WwdzConfigHelper; and the debug white list written by AppConfigActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WwdzConfigManagerTest {

    public interface PingService {
        @POST("/test/ping")
        Observable<Object> ping(@Body Map<String, Object> body);
    }

    private static final List<String> configRequests = new CopyOnWriteArrayList<>();
    private static volatile String lottieEnable = "1";
    private static HttpServer server;
    private Application app;
    private final List<Long> changedVersions = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", WwdzConfigManagerTest::answer);
            server.start();
        }
        System.setProperty("wwdz.server", "http://127.0.0.1:" + server.getAddress().getPort());
        configRequests.clear();
        lottieEnable = "1";
        app = RuntimeEnvironment.getApplication();
        WwdzSPUtils.get().init(app);
        WwdzServiceManager.getInstance().initClient(app, new WwdzNetAdapter() {
            @Override
            public void tokenInvaild() {
            }
        }, WwdzNetEnv.RELEASE);
        restartConfigManager();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("wwdz.server");
        WwdzConfigManager.isDebug = false;
        WwdzConfigManager.isInitWhite = false;
        WwdzConfigWhiteList.debugList.clear();
    }

    /** A new process: the manager is created again and reads what the last one stored. */
    private void restartConfigManager() throws Exception {
        Field instance = WwdzConfigManager.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        WwdzConfigManager.getInstance(app).setWwdzGetConfigListener((map, version) -> changedVersions.add(version));
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/facade/appconfig/getConfigData")) {
            configRequests.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            body = "{\"code\":1001,\"success\":true,\"data\":{\"DEFAULT\":["
                    + "{\"configKey\":\"lottieEnable\",\"configValue\":\"" + lottieEnable + "\"},"
                    + "{\"configKey\":\"flutterRecoveryPeriod\",\"configValue\":\"30\"}]}}";
        } else {
            exchange.getResponseHeaders().set("Kl_config_version", "5");
            body = "{\"code\":1001,\"success\":true}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static long sentVersion(int request) {
        String data = JsonParser.parseString(configRequests.get(request)).getAsJsonObject().get("kl_data").getAsString();
        return JsonParser.parseString(data).getAsJsonObject().get("dataVersion").getAsLong();
    }

    @Test
    public void refreshStoresConfigWithItsVersionAndRefetchesOnANewerVersion() throws Exception {
        WwdzConfigManager.getInstance(app).refreshConfig();
        waitOnMain(() -> changedVersions.size() == 1);

        assertEquals(0, sentVersion(0));
        assertEquals(Long.valueOf(1), changedVersions.get(0));
        assertTrue(WwdzConfigHelper.switchEnable(app, "lottieEnable", false));
        assertEquals("30", WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod", "0"));
        assertEquals("none", WwdzConfigHelper.getConfig(app, "notConfigured", "none"));
        assertEquals("1", app.getSharedPreferences("wwdz_config_DEFAULT", Context.MODE_PRIVATE).getString("lottieenable", null));

        // After a restart the stored values and version are used; a response reporting version 5
        // makes it fetch again, sending the stored version 1.
        restartConfigManager();
        assertTrue(WwdzConfigHelper.switchEnable(app, "lottieEnable", false));
        lottieEnable = "0";
        Object[] pinged = new Object[1];
        WwdzServiceManager.getInstance().create(PingService.class).ping(new java.util.HashMap<>())
                .subscribe(result -> pinged[0] = result, error -> pinged[0] = error);
        waitOnMain(() -> changedVersions.size() == 2);

        assertEquals(1, sentVersion(1));
        assertEquals(Long.valueOf(5), changedVersions.get(1));
        assertFalse(WwdzConfigHelper.switchEnable(app, "lottieEnable", true));
    }

    @Test
    public void debugWhiteListKeepsALocallySetValue() throws Exception {
        WwdzConfigManager.isDebug = true;
        ActivityController<AppConfigActivity> controller = Robolectric.buildActivity(AppConfigActivity.class).setup();
        AppConfigActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_key)).setText("lottieEnable");
        ((EditText) activity.findViewById(R.id.edit_value)).setText("0");
        activity.findViewById(R.id.btn_config_confirm).performClick();
        assertTrue(activity.isFinishing());

        WwdzConfigManager.getInstance(app).refreshConfig();
        waitOnMain(() -> changedVersions.size() == 1);

        assertFalse(WwdzConfigHelper.switchEnable(app, "lottieEnable", true));
        assertEquals("30", WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod", "0"));
        controller.destroy();
    }
}
