/*
 * Drives the app's Flutter method-channel bridge from the Dart side and checks what the app does
 * in response. Each test starts the app with AppStart and runs the delayed Flutter initializer,
 * which brings up the engine and fills the plugin maps. The test then invokes bridge methods
 * through the engine's DartExecutor. It checks the replies and the side effects: toasts, started
 * activities, dialogs, saved files, tracker uploads and the log rows kept by StubServer. call
 * waits for a reply by idling the main looper in waitFor, while send fires without a result and
 * idles once. The routing tests follow a route from a plain Activity through FlutterRouterAct to
 * WwdzFlutterActivity.
 */
package com.torbenia.wwdz.flutter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.idlefish.flutterboost.FlutterBoost;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.impl.ReportDataManager;
import com.torbenia.tracker.impl.UploadDataTrack;
import com.torbenia.wwdz.account.ui.login.LoginActivity;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.helper.medal.MedalDialog;
import com.torbenia.wwdz.common.helper.medal.MedalHelper;
import com.torbenia.wwdz.common.helper.resource.ResourceDialog;
import com.torbenia.wwdz.common.media.MediaPreviewActivity;
import com.torbenia.wwdz.common.utils.CommonUtil;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.WwdzConfigHelper;
import com.torbenia.wwdz.config.WwdzConfigManager;
import com.torbenia.wwdz.flutter.activity.FlutterRouterAct;
import com.torbenia.wwdz.flutter.plugin.FlutterHandleEventPlugin;
import com.torbenia.wwdz.hybrid.UserLogin;
import com.torbenia.wwdz.hybrid.activity.WebViewActivity;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.hybridflutter.container.vc.WwdzFlutterActivity;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Flutter plugins as the delayed start registers them; the test plays the Flutter (Dart) side
 * of the app's method channel through the engine's DartExecutor. The app starts after the back
 * end's stand-in (AppStart), so its services talk to the stand-in from the first call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterPluginsTest {

    /**
     * Every call and send addresses this channel name, the same one the container tests use for
     * the heartbeat, so it must match the name the bridge plugin registers.
     */
    private static final String BRIDGE = "plugins.flutter.io/wwdz_method_channel_bridge";
    /**
     * A sentinel that waitFor compares by reference, so a handler that succeeds with null still
     * counts as an answer: answer[0] becomes null, which is not NO_ANSWER, and the wait ends.
     */
    private static final String NO_ANSWER = "no answer";
    private Application app;

    @Before
    public void startApp() {
        // The initializer below needs the Application that this call returns, so the app must
        // start first.
        app = AppStart.start();
        // Registers the engine and the method and event plugins that every test here reaches
        // through FlutterBoost.
        FlutterInitializer.onDelayFlutterInitializer(app);
    }

    /**
     * Polls at most 250 rounds of one idle plus a 20 ms sleep, about 5 seconds, and returns
     * without failing on timeout, so the caller's own assertion reports the miss.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // Idling runs work posted to the main looper, which is where channel replies and
            // posted UI work are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A call from the Dart side that its handler answers: what it answered. */
    private static Object call(String method, Object arguments) throws InterruptedException {
        // A one-element array, because the anonymous Result may only capture effectively final
        // locals; it keeps the sentinel until a callback overwrites it.
        Object[] answer = {NO_ANSWER};
        // Sends the method as if Dart had called it on BRIDGE, and the native handler's reply
        // comes back through this Result.
        FlutterBoost.instance().engineProvider().getDartExecutor().dartInvoke(BRIDGE, method, arguments,
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        answer[0] = result;
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        // Errors are folded into the plain string "error " plus the code, so a
                        // test can compare every outcome as one value.
                        answer[0] = "error " + errorCode;
                    }

                    @Override
                    public void notImplemented() {
                        // The string checked by the test for an unregistered method.
                        answer[0] = "notImplemented";
                    }
                });
        // If no callback fires in about 5 seconds, call returns the NO_ANSWER string itself, and
        // the test's assertion fails on it.
        waitFor(() -> answer[0] != NO_ANSWER);
        return answer[0];
    }

    /** A call from the Dart side that its handler does not answer. */
    private static void send(String method, Object arguments) {
        // With a null Result the handler's reply is dropped; the single idle only covers work that
        // runs at once, so anything that arrives later must be awaited by the test.
        FlutterBoost.instance().engineProvider().getDartExecutor().dartInvoke(BRIDGE, method, arguments, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a HashMap from alternating key and value pairs: args("key", "x") gives {key=x}, and a
     * repeated key keeps its last value. An odd number of arguments throws at the final key, and a
     * key that is not a String throws ClassCastException.
     */
    private static Map<String, Object> args(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    @Test
    public void delayedStartBringsUpTheEngineWithEveryPlugin() throws InterruptedException {
        // The delayed initializer must already have brought the engine up by the time @Before
        // returns.
        assertTrue(FlutterInit.checkEngineStatus());
        assertEquals("zdwh://wwdz-b2b/flutter/page", FlutterSdkRouter.FLUTTER_PAGE_URL);
        // Each name here must be registered in FlutterInit.flutterPlugins, or the assertion fails
        // with that name as its message.
        for (String method : new String[]{"getCurrentHttpUrl", "jumpToLoginPage", "showToast", "syncRTPRefer",
                "track", "trackEvents", "token", "getWwdzConfig", "isLogin", "queryRTPMap", "queryConfigMap",
                "photoAlbum", "showMedalAlertView", "nextPage", "nativeShare", "previewImages", "configMute",
                "getMuteConfig", "showNativeTaskAlert", "showCommentInputView", "headers"}) {
            assertTrue(method, FlutterInit.flutterPlugins.containsKey(method));
        }
        assertTrue(FlutterInit.eventPlugins.get("post_native_event") instanceof FlutterHandleEventPlugin);
        // A method with no registered plugin is answered with notImplemented rather than an error.
        assertEquals("notImplemented", call("noSuchMethod", null));
    }

    @Test
    public void channelAnswersWithWhatTheAppHolds() throws InterruptedException {
        // the remote config, as the start fetches it from the back end
        WwdzConfigManager.getInstance(app).refreshConfig();
        // The refresh answers on another thread, so the test waits until the key is held locally
        // before asking the channel for it.
        waitFor(() -> !WwdzConfigHelper.getConfig("flutterRecoveryPeriod", "").isEmpty());
        // getWwdzConfig answers with a map whose "value" entry holds the config value as a string.
        Map config = (Map) call("getWwdzConfig", args("key", "flutterRecoveryPeriod"));
        assertEquals("30", config.get("value"));
        // The base URL is read from the wwdz.server system property and is answered with a
        // trailing slash.
        assertEquals(System.getProperty("wwdz.server") + "/", call("getCurrentHttpUrl", null));
        // queryConfigMap answers with lower-cased keys: flutterRecoveryPeriod is found as
        // flutterrecoveryperiod.
        assertEquals("30", ((Map) call("queryConfigMap", null)).get("flutterrecoveryperiod"));

        // syncRTPRefer is not answered, so its effect is read back from RtpUtil.
        send("syncRTPRefer", args("rtpRefer", "flutter.detail.0"));
        assertEquals("flutter.detail.0", RtpUtil.getRtpRefer());

        // The mute flag goes in as the integer 1 and comes back from getMuteConfig as the string
        // "1".
        send("configMute", args("mute", 1));
        assertEquals("1", call("getMuteConfig", null));

        // The params argument is a nested map, and headers answers with a single string that the
        // test searches for kl_apiver.
        String headers = (String) call("headers", args("path", "/b2b/home/publishV2", "params", args("a", "1")));
        assertTrue(headers, headers.contains("kl_apiver"));
    }

    @Test
    public void sendRequestAnswersWithTheBackEnd() throws InterruptedException {
        // The request goes through the app's network stack to StubServer, with kl_data passed as a
        // JSON string.
        Map answer = (Map) call("sendRequest", args("path", "/b2b/kunlunResources/auctionPromoteRankExplain",
                "data", args("kl_data", "{}")));
        // statusCode comes back as a boxed integer, so 200 is compared as Integer 200.
        assertEquals(200, answer.get("statusCode"));
        assertTrue((String) answer.get("responseData"), ((String) answer.get("responseData")).contains("按出价次数与浏览量综合排序"));
    }

    @Test
    public void showsAndOpensWhatFlutterAsks() throws InterruptedException {
        send("showToast", args("msg", "已保存"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        send("nextPage", args("taskId", "https://m.example/task/center"));
        // getNextStartedActivity removes each intent from the queue, so the checks must run in the
        // order the pages were started.
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        // A taskId that is an http URL opens the H5 container with that URL as its "url" extra.
        assertEquals("https://m.example/task/center", h5.getStringExtra("url"));

        send("previewImages", args("imageUrls", Arrays.asList("https://img.example/a.png", "https://img.example/b.png"),
                "initialPageIndex", 1));
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // initialPageIndex 1 arrives as the "position" extra; the default of 0 makes a missing
        // extra fail the test.
        assertEquals(1, preview.getIntExtra("position", 0));

        send("jumpToLoginPage", null);
        // nextStarted waits, because the login page may start only after work that has not yet run
        // at the moment send returns.
        assertEquals(LoginActivity.class.getName(), UserLogin.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void tokenAndLoginStateFollowTheAccount() throws InterruptedException {
        // Before any login, isLogin answers the string "false" and token answers an empty string.
        assertEquals("false", call("isLogin", null));
        assertEquals("", ((Map) call("token", null)).get("token"));
        String token = UserLogin.login(app);
        assertEquals("true", call("isLogin", null));
        // After the phone login, the channel hands out the account token with the "Wwdz " prefix.
        assertEquals("Wwdz " + token, ((Map) call("token", null)).get("token"));
    }

    @Test
    public void medalAndTaskAlertsShowOverTheTopPage() {
        // Logs in first, which the medal and task flows are given before they run.
        UserLogin.login(app);
        // A started FragmentActivity gives the dialogs a top page to show over.
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // the app reports a finished task, which lights a medal
        boolean[] reported = {false};
        // The callback sets the flag only once the task report has finished, which the next line
        // waits for before asking for the medal.
        MedalHelper.comTask("publish_first", () -> reported[0] = true);
        UserLogin.await(() -> reported[0]);
        send("showMedalAlertView", args("taskId", "publish_first"));
        UserLogin.await(() -> ShadowDialog.getLatestDialog() instanceof MedalDialog);
        TextView medal = ShadowDialog.getLatestDialog().findViewById(com.torbenia.wwdz.common.R.id.medal_name);
        // The dialog's medal_name view must show the medal title the server holds for
        // publish_first.
        assertEquals("初露锋芒", medal.getText().toString());

        // the comment task completes on its second comment
        send("showNativeTaskAlert", args("voteId", "9"));
        // The first comment must not yet complete the task, so 500 ms of idling gives any dialog
        // time to appear before the check.
        UserLogin.idleFor(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ResourceDialog);
        send("showNativeTaskAlert", args("voteId", "9"));
        UserLogin.await(() -> ShadowDialog.getLatestDialog() instanceof ResourceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void photoAlbumSavesTheImageToTheGallery() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // Both storage permissions are granted up front, so the save runs without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        send("photoAlbum", args("event", "save", "url", System.getProperty("wwdz.server") + "/img/poster.png"));
        UserLogin.await(() -> "图片已保存到系统图库中".equals(ShadowToast.getTextOfLatestToast()));
        // The camera directory must hold exactly one .jpg file afterwards, so the test relies on
        // it being empty before the save.
        String[] saved = new File(CommonUtil.getCameraPath()).list();
        assertTrue(saved != null && saved.length == 1 && saved[0].endsWith(".jpg"));
    }

    @Test
    public void photoAlbumReportsAMissingLocalImageAsNotSaved() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The path points to a file in the cache directory that was never written, and the failure
        // toast is already shown after the single idle in send.
        send("photoAlbum", args("event", "save", "url", new File(app.getCacheDir(), "gone.jpg").getPath()));
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flutterRouteOpensTheFlutterPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The query string after the Flutter page URL carries the route and its parameters, and
        // request code 0 is passed to the router.
        RouterUtil.get().navigation(from, "zdwh://wwdz-b2b/flutter/page?routeUrl=detailAuction&itemId=7", 0);
        Intent entry = shadowOf(from).getNextStartedActivity();
        assertEquals(FlutterRouterAct.class.getName(), entry.getComponent().getClassName());

        FlutterRouterAct act = Robolectric.buildActivity(FlutterRouterAct.class, entry).create().get();
        // FlutterRouterAct finishes itself during create, after it has forwarded the route.
        assertTrue(act.isFinishing());
        Intent page = shadowOf(act).getNextStartedActivity();
        assertEquals(WwdzFlutterActivity.class.getName(), page.getComponent().getClassName());
        Map params = (Map) page.getSerializableExtra("params");
        assertEquals("detailAuction", params.get("routeUrl"));
        // Query values come through as strings, so itemId=7 becomes "7" in the "params" map extra.
        assertEquals("7", params.get("itemId"));
    }

    @Test
    public void flutterOpensNativePagesThroughTheInterceptor() {
        Map<String, Object> open = args("url", FlutterSdkRouter.NATIVE_PAGE_URL,
                "urlParams", args("routeUrl", System.getProperty("wwdz.server") + "/wx-business-web/task/center?id=1"),
                "exts", args("from", "flutter"));
        // openPage goes to the flutter_boost channel rather than the bridge; NATIVE_PAGE_URL sends
        // it to the native interceptor, which turns routeUrl into an H5 page.
        FlutterBoost.instance().engineProvider().getDartExecutor().dartInvoke("flutter_boost", "openPage", open, null);
        Intent h5 = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        // The exts entries are appended to the URL's existing query: "?id=1" followed by
        // "&from=flutter".
        assertEquals(System.getProperty("wwdz.server") + "/wx-business-web/task/center?id=1&from=flutter", h5.getStringExtra("url"));
    }

    @Test
    public void aNativePageOpenedForResultAnswersTheFlutterPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.get().navigation(from, "zdwh://wwdz-b2b/flutter/page?routeUrl=detailAuction&itemId=7", 0);
        FlutterRouterAct act = Robolectric.buildActivity(FlutterRouterAct.class, shadowOf(from).getNextStartedActivity()).create().get();
        // The Flutter page has to be set up so that the native page is started for a result from
        // this activity.
        Activity page = Robolectric.buildActivity(WwdzFlutterActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
        // the Flutter page opens a native page and waits for its result
        Map<String, Object> open = args("url", FlutterSdkRouter.NATIVE_PAGE_URL, "requestCode", 5,
                "urlParams", args("routeUrl", System.getProperty("wwdz.server") + "/wx-business-web/task/center?startForResult=1"));
        // Because requestCode 5 is present, the page is started for a result rather than with a
        // plain start.
        FlutterBoost.instance().engineProvider().getDartExecutor().dartInvoke("flutter_boost", "openPage", open, null);
        ShadowActivity.IntentForResult h5 = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), h5.intent.getComponent().getClassName());
        assertEquals(5, h5.requestCode);
    }

    @Test
    public void flutterPageShowAndStayReachTheLogCenter() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouterUtil.get().navigation(from, "zdwh://wwdz-b2b/flutter/page?routeUrl=detailAuction&itemId=7", 0);
        FlutterRouterAct act = Robolectric.buildActivity(FlutterRouterAct.class, shadowOf(from).getNextStartedActivity()).create().get();
        // the page shows, then the user closes it; the tracker sends its records five at a time
        Robolectric.buildActivity(WwdzFlutterActivity.class, shadowOf(act).getNextStartedActivity()).setup().pause().stop().destroy();
        // The tracker uploads in batches on its own schedule, so the test polls the server's log
        // rows until both events for this page key have arrived.
        UserLogin.await(() -> loggedEvents("detailAuction#拍品详情").containsAll(Arrays.asList("pageShow", "pageStayTime")));
    }

    /** The events of that Flutter page that reached the back end's log centre. */
    private static List<String> loggedEvents(String page) {
        List<String> events = new ArrayList<>();
        // Reads under the same lock the server threads hold while they write the tables, so the
        // rows are not read while they are being changed.
        synchronized (StubServer.get().db) { // the server's threads write it under this lock
            for (JsonObject log : StubServer.get().db.t("trackLogs")) {
                // Each stored log row has a "data" field holding a JSON array of tracker records
                // as a string.
                for (JsonElement record : JsonParser.parseString(log.get("data").getAsString()).getAsJsonArray()) {
                    JsonObject ext = record.getAsJsonObject().getAsJsonObject("ext");
                    // Records without an ext object or a url are skipped, and only records for the
                    // requested page count.
                    if (ext != null && ext.has("url") && page.equals(ext.get("url").getAsString())) {
                        events.add(ext.get("event").getAsString());
                    }
                }
            }
        }
        return events;
    }

    /** Collects each batch the tracker uploads. */
    static class Uploads extends UploadDataTrack {
        /**
         * A blocking queue, because uploads can be delivered on another thread; the test takes a
         * batch with a timed poll.
         */
        final LinkedBlockingQueue<List<TrackDataDB>> batches = new LinkedBlockingQueue<>();

        @Override
        public void onUploadData(List<TrackDataDB> list) {
            batches.add(list);
        }
    }

    @Test
    public void trackEventsGoOutWithTheTrackersUploads() throws Exception {
        Uploads uploads = new Uploads();
        // Registers the collector as the tracker's uploader so that the batches reach the queue
        // instead of the network.
        TrackApi.get().configNetWork(uploads, 100);
        send("track", args("event", "flutterClick", "ext", args("itemId", "7"), "url", "detailAuction"));
        send("trackEvents", args("events", Arrays.asList(args("event", "flutterShow"), args("event", "flutterStay"))));
        // Forces an upload now, so the test does not have to wait for the tracker's own timing.
        ReportDataManager.get().uploadAll();
        // Waits up to 10 seconds for the first batch and converts it back into the JSON array that
        // would be uploaded.
        JSONArray records = new JSONArray(TrackApi.get().convertToUploadData(uploads.batches.poll(10, TimeUnit.SECONDS)));
        List<String> events = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            events.add(records.getJSONObject(i).getString("event"));
        }
        assertTrue(events.toString(), events.containsAll(Arrays.asList("flutterClick", "flutterShow", "flutterStay")));
        // The events list was built in record order, so its index finds the matching record in
        // records.
        JSONObject click = records.getJSONObject(events.indexOf("flutterClick"));
        assertEquals("detailAuction", click.getJSONObject("ext").getString("url"));
    }

    @Test
    public void nativeShareOfAFeatureGoesToWeChat() {
        // a feature's link goes to WeChat through the H5 container's share (no WeChat on this device)
        send("nativeShare", args("shareType", 2, "jsonExt", "{\"mediaType\":4,\"scene\":0,\"title\":\"周末精品专场\","
                + "\"description\":\"今晚截拍\",\"mediaObject\":{\"webpageUrl\":\"https://m.example/special/701\"}}"));
        // The share goes through the H5 container's share, and with no share app installed on the
        // device the user only gets a toast.
        assertEquals("亲，您还没有安装微信哦，请先下载微信应用", ShadowToast.getTextOfLatestToast());
    }
}
