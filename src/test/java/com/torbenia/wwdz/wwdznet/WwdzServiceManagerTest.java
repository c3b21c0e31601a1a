/*
 * Starts one loopback HTTP server for the class, points the wwdz.server property at it before each
 * test, and initialises WwdzServiceManager with an adapter that gives a fixed token, version and
 * device id and counts token-invalid calls. Tests build ShopService through the manager and
 * subscribe an Outcome, which records whichever of onSuccess or onFailure runs, and call idles the
 * main looper until it has. The handler stores each request's headers and body by path and answers
 * with the envelope set for that path, so tests can check both what was sent and how the answer
 * was sorted. tearDown restores the property.
 */
package com.torbenia.wwdz.wwdznet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzHttpClient;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.http.Body;
import retrofit2.http.POST;
import signer.sdk.core.api.crypto.Signer;
import signer.sdk.core.api.model.SignInfo;

/**
 * Requests built by WwdzServiceManager against a local server: the common headers and signature
 * they carry, and how WwdzObserver sorts the answered envelope.
 */
@RunWith(RobolectricTestRunner.class)
public class WwdzServiceManagerTest {

    /**
     * Payload of every envelope here; only its name field is read.
     */
    public static class Item {
        public String name;
    }

    /**
     * Three endpoints sharing one Item envelope; buy sets checkToken to false while detail and
     * orders keep the annotation's default.
     */
    public interface ShopService {
        @NetConfig
        @POST("/shop/item/detail")
        Observable<WwdzNetResponse<Item>> detail(@Body Map<String, Object> body);

        @NetConfig(checkToken = false)
        @POST("/shop/item/buy")
        Observable<WwdzNetResponse<Item>> buy(@Body Map<String, Object> body);

        @NetConfig
        @POST("/shop/order/list")
        Observable<WwdzNetResponse<Item>> orders(@Body Map<String, Object> body);
    }

    /**
     * Its fixed values are the ones the signature test expects in the headers; tokenInvalidCount
     * counts tokenInvaild calls, so a test can tell whether an answer was taken as an expired
     * token.
     */
    static class TestAdapter extends WwdzNetAdapter {
        int tokenInvalidCount;

        @Override
        public String getToken() {
            return "tok-1";
        }

        @Override
        public String getAppVersion() {
            return "2.3.0";
        }

        @Override
        public String getDeviceId() {
            return "dev-9";
        }

        @Override
        public void tokenInvaild() {
            tokenInvalidCount++;
        }
    }

    /**
     * One request as the server saw it: header names lower-cased, first value of each only, and
     * the raw body.
     */
    static class Captured {
        final Map<String, String> headers = new ConcurrentHashMap<>();
        String body;
    }

    /** Envelopes answered by path; the server clock runs one hour ahead. */
    private static final Map<String, String> ANSWERS = new ConcurrentHashMap<>();
    /**
     * One hour in ms: 60 × 60 × 1000 = 3,600,000.
     */
    private static final long SERVER_AHEAD_MS = 3_600_000L;

    /** One server for the class: WwdzServiceManager keeps each service built on its first base url. */
    private static final Map<String, Captured> received = new ConcurrentHashMap<>();
    /**
     * Created on the first setUp and reused by every later test, never stopped.
     */
    private static HttpServer server;
    /**
     * Saved so tearDown can restore or clear the property.
     */
    private String previousServer;
    private TestAdapter adapter;
    private Application app;

    static {
        // The tests read these codes back: 1001 with success true arrives as a success, 2001 with
        // success false as a business error, and 1000 is the one that ends in a token-invalid
        // call.
        ANSWERS.put("/shop/item/detail", "{\"code\":1001,\"success\":true,\"message\":\"ok\",\"apiPath\":\"/shop/item/detail\",\"data\":{\"name\":\"blue vase\"}}");
        ANSWERS.put("/shop/item/buy", "{\"code\":2001,\"success\":false,\"message\":\"sold out\",\"apiPath\":\"/shop/item/buy\"}");
        ANSWERS.put("/shop/order/list", "{\"code\":1000,\"success\":false,\"message\":\"login again\",\"apiPath\":\"/shop/order/list\"}");
    }

    @Before
    public void setUp() throws IOException {
        if (server == null) {
            // Bound to the loopback address on port 0 so the system picks a free port; backlog 0
            // takes the default.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // One context at the root, so every path reaches answer.
            server.createContext("/", WwdzServiceManagerTest::answer);
            server.start();
        }
        previousServer = System.getProperty("wwdz.server");
        // Set in each test before initClient runs, with the port the server was actually bound to.
        System.setProperty("wwdz.server", "http://127.0.0.1:" + server.getAddress().getPort());
        app = RuntimeEnvironment.getApplication();
        WwdzSPUtils.get().init(app);
        adapter = new TestAdapter();
        // A new adapter each test, so tokenInvalidCount starts at 0.
        WwdzServiceManager.getInstance().initClient(app, adapter, WwdzNetEnv.DEBUG);
    }

    @After
    public void tearDown() {
        // An unset previous value is cleared rather than set back, since System.setProperty
        // rejects a null value.
        if (previousServer == null) {
            System.clearProperty("wwdz.server");
        } else {
            System.setProperty("wwdz.server", previousServer);
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Captured captured = new Captured();
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            // Lower-cased because header name case may differ on the wire; tests look up kl_token
            // and the others in lower case.
            captured.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        captured.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        // Kept by path, so a later request to the same path replaces the earlier capture.
        received.put(path, captured);
        // Paths without a set answer get an empty JSON object.
        byte[] body = ANSWERS.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // Every answer carries the server time one hour ahead; the error test shows the client
        // moving its signing clock by it.
        exchange.getResponseHeaders().set("Kl_server_time", String.valueOf(System.currentTimeMillis() + SERVER_AHEAD_MS));
        // Paths under /missing/ get 404 so the download test sees a failure; the body length is
        // given so the body is sent with a fixed size.
        exchange.sendResponseHeaders(path.startsWith("/missing/") ? 404 : 200, body.length);
        // Closing the body stream ends the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4 KiB chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        // Ten second wall-clock limit; idle runs posts already due without moving the looper
        // clock.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Records which callback ran; finished is set by either, so errorType stays null after a
     * success.
     */
    static class Outcome extends WwdzObserver<WwdzNetResponse<Item>> {
        WwdzNetResponse<Item> success;
        WwdzNetErrorType errorType;
        WwdzNetResponse<Item> error;
        boolean finished;

        Outcome(Application app) {
            super(app);
        }

        @Override
        public void onSuccess(WwdzNetResponse<Item> data) {
            success = data;
            finished = true;
        }

        @Override
        public void onFailure(WwdzNetErrorType netErrorType, @Nullable WwdzNetResponse<Item> errorResponse) {
            errorType = netErrorType;
            error = errorResponse;
            finished = true;
        }
    }

    /**
     * Subscribing starts the request; waitOnMain idles the main looper, where the callbacks are
     * expected to run, until the Outcome is finished.
     */
    private Outcome call(Observable<WwdzNetResponse<Item>> observable) throws InterruptedException {
        Outcome outcome = new Outcome(app);
        observable.subscribe(outcome);
        waitOnMain(() -> outcome.finished);
        return outcome;
    }

    @Test
    public void requestCarriesCommonParamsAndSignatureAndSucceeds() throws Exception {
        ShopService service = WwdzServiceManager.getInstance().create(ShopService.class);
        // Taken before the call so the kl_t header can be compared with it.
        long before = System.currentTimeMillis();
        Outcome outcome = call(service.detail(Collections.singletonMap("id", 7)));

        assertNull(outcome.errorType);
        assertEquals(1001, outcome.success.getCode());
        assertEquals("blue vase", outcome.success.getData().name);

        Captured request = received.get("/shop/item/detail");
        assertNotNull(request);
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        // The body sent is a JSON object whose kl_data holds the request map serialised as a
        // string: the map of id to 7 becomes {"id":7}.
        assertEquals("{\"id\":7}", body.get("kl_data").getAsString());
        // The token goes out with the Wwdz prefix and a space before the adapter's value.
        assertEquals("Wwdz tok-1", request.headers.get("kl_token"));
        assertEquals("2.3.0", request.headers.get("kl_ver"));
        assertEquals("dev-9", request.headers.get("kl_device_id"));
        assertEquals("1", request.headers.get("kl_apiver"));
        assertEquals("1", request.headers.get("kl_os_type"));
        long time = Long.parseLong(request.headers.get("kl_t"));
        assertTrue(Math.abs(time - before) < 1000); // now, in ms (a late answer of an earlier test may move the clock a few ms)

        // The signature is recomputed with the same Signer from the values sent: the fixed biz
        // code and sign version, the kl_t time, the app version, the data string and extra params
        // that include the trace id read back from the request, so the test needs no knowledge of
        // how that id is made.
        Map<String, String> extra = new java.util.HashMap<>();
        extra.put("kl_path", "/shop/item/detail");
        extra.put("kl_token", "Wwdz tok-1");
        extra.put("kl_trace_id", request.headers.get("kl_trace_id"));
        extra.put("kl_device_id", "dev-9");
        String expected = Signer.sign(SignInfo.builder().setBizCode("200100").setTime(time).setAppVersion("2.3.0")
                .setSignVersion("1.0.0").setData("{\"id\":7}").setExtraParams(extra).build());
        // Equal only if every signed input matches what the client used, so changing any signed
        // header value breaks this assertion.
        assertEquals(expected, request.headers.get("kl_sign"));
    }

    @Test
    public void errorEnvelopesReachOnFailureWithTheirCode() throws Exception {
        ShopService service = WwdzServiceManager.getInstance().create(ShopService.class);
        // The app's start asks the back end's stand-in for its config, and that answer sets the
        // signing clock too: let it land before this server's answers.
        OkHttpClient client = WwdzHttpClient.getInstance().getOkHttpClient(app, true);
        // runningCallsCount counts calls in flight on the client's dispatcher; zero means the
        // start-up request has been answered and handled.
        waitOnMain(() -> client.dispatcher().runningCallsCount() == 0);
        // Read only after start-up calls settle, so the hour shift below is measured from here.
        long before = System.currentTimeMillis();

        Outcome refused = call(service.buy(Collections.singletonMap("id", 7)));
        // A success false envelope with code 2001 is a business error and does not count as an
        // expired token.
        assertEquals(WwdzNetErrorType.ERROR_BUSINESS, refused.errorType);
        assertEquals(2001, refused.error.getCode());
        assertEquals("sold out", refused.error.getMessage());
        assertEquals(0, adapter.tokenInvalidCount);

        // The previous answer's Kl_server_time moved the signing clock an hour ahead.
        Outcome expired = call(service.orders(Collections.emptyMap()));
        // With the clock an hour ahead, kl_t must be at least before plus 3,600,000, less 1000 ms
        // of slack: with before at 10,000 the header must reach 3,609,000.
        assertTrue(Long.parseLong(received.get("/shop/order/list").headers.get("kl_t")) >= before + SERVER_AHEAD_MS - 1000);
        // Code 1000 is reported as ERROR_OTHER, not as a business error, and triggers exactly one
        // tokenInvaild call.
        assertEquals(WwdzNetErrorType.ERROR_OTHER, expired.errorType);
        assertEquals(1000, expired.error.getCode());
        assertEquals(1, adapter.tokenInvalidCount);
    }

    @Test
    public void downloadOfAMissingFileFailsAndSavesNoErrorPage() throws Exception {
        File target = new File(app.getCacheDir(), "cover.png");
        // Deleted first so only this download could create the file.
        target.delete();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing/cover.png";

        // The server answers 404 for this path, so the synchronous download returns false and no
        // file is left, not even holding the error body.
        assertFalse(WwdzServiceManager.getInstance().downLoadFileSync(url, target.getPath()));
        assertFalse(target.exists());
    }
}
