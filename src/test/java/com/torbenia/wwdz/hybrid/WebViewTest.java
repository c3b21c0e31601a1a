/*
 * Tests the H5 container, WebViewActivity and the embedded WebViewFragment, against StubServer,
 * which starts once for the class while the app starts fresh for each test. Pages open through
 * RouterUtil and are built from the intent that UserLogin.nextStarted waits for. The wwdzBridge
 * interface is taken from the shadowed system WebView and called directly. Each result is read as
 * the last evaluated "javascript:callback(...)" string, named after the callbacks the call passed
 * in. fromPage runs a bridge call on a separate thread, the way a page's JavaScript would reach
 * it.
 */
package com.torbenia.wwdz.hybrid;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.activity.CustomCaptureActivity;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.permission.PermissionActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.hybrid.activity.WebViewActivity;
import com.torbenia.wwdz.hybrid.fragment.WebViewFragment;
import com.torbenia.wwdz.hybrid.x5.JSPluginDefaultImpl;
import com.torbenia.wwdz.lib.utils.FileUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

import server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The H5 container on Tencent X5 (over the system WebView when no X5 core is installed): the page
 * a jump opens, and the wwdzBridge the page calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private Application app;

    /**
     * The server is started once for the whole class, while setUp restarts the app before each
     * test.
     */
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = AppStart.start();
    }

    /**
     * The router only starts the activity, so the page is built from the started intent once
     * nextStarted has seen it.
     */
    private WebViewActivity open(String url, Bundle extras) {
        RouterUtil.get().navigation(url, extras);
        return Robolectric.buildActivity(WebViewActivity.class, UserLogin.nextStarted(app)).setup().get();
    }

    private static ShadowWebView web(WebViewActivity page) {
        // The cast to the system WebView holds because the container runs over the system WebView
        // when no X5 core is installed.
        return shadowOf((WebView) page.binding.x5Web.getView());
    }

    /** A call of the page's JavaScript: the WebView runs it on its own bridge thread. */
    private static void fromPage(Runnable call) throws InterruptedException {
        // An exception thrown on another thread would not fail the test, so it is kept here and
        // thrown again on the test thread after join.
        Throwable[] thrown = {null};
        Thread bridge = new Thread(call, "JavaBridge");
        bridge.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        bridge.start();
        // join makes the bridge call finish before the test looks at what it started.
        bridge.join();
        if (thrown[0] != null) {
            throw new AssertionError(thrown[0]);
        }
    }

    @Test
    public void scanAsksForThePermissionThenOpensTheScanner() throws InterruptedException {
        WebViewActivity page = open("https://m.example/pages/guide", null);
        JSPluginDefaultImpl bridge = (JSPluginDefaultImpl) web(page).getJavascriptInterface("wwdzBridge");
        // The scan is started from a bridge thread, and the permission page has to appear before
        // the scanner can open.
        fromPage(() -> bridge.PluginNavigation_scanCode("onScan", "onScanFail", "{}"));

        Intent permissionPage = UserLogin.nextStarted(app);
        assertEquals(PermissionActivity.class.getName(), permissionPage.getComponent().getClassName());
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, permissionPage).setup().get();
        // the system's prompt shows, and the user grants
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, UserLogin.nextStarted(app).getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so every
        // requested permission is reported as granted.
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertEquals(CustomCaptureActivity.class.getName(), UserLogin.nextStarted(app).getComponent().getClassName());
    }

    @Test
    public void photoSaveOfAnImageUrlPutsItInTheGallery() throws InterruptedException {
        // Granted before the page opens, so the save runs without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewActivity page = open("https://m.example/pages/poster", null);
        JSPluginDefaultImpl bridge = (JSPluginDefaultImpl) web(page).getJavascriptInterface("wwdzBridge");
        String image = StubServer.get().base + "/img/poster.png";
        fromPage(() -> bridge.PluginShare_photoSave("onSaved", "onSaveFail", "{\"image\":\"" + image + "\"}"));

        // String.valueOf turns a null, before any script has run, into "null", so the wait keeps
        // polling instead of throwing.
        UserLogin.await(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).startsWith("javascript:onSaved("));
        // The file is named after the last segment of the image URL and is saved in the app's
        // camera directory.
        assertTrue(new File(FileUtils.getCameraWWJSPath(), "poster.png").length() > 0);
    }

    @Test
    public void h5PageLoadsWithTheTokenShowsItsTitleAndClosesOnPaySuccess() throws InterruptedException {
        String token = UserLogin.login(app);
        Bundle extras = new Bundle();
        extras.putBoolean("isShowTitle", true);
        WebViewActivity page = open("https://m.example/pages/rule?id=7", extras);
        String loaded = web(page).getLastLoadedUrl();
        // The token is added as a query parameter with its space encoded: "Wwdz%20" followed by
        // the token, after the page's own id=7.
        assertTrue(loaded, loaded.startsWith("https://m.example/pages/rule?id=7&token=Wwdz%20" + token));

        WebView system = (WebView) page.binding.x5Web.getView();
        // Driving the chrome client's title callback stands for the page reporting its title,
        // which the container shows because isShowTitle was set.
        web(page).getWebChromeClient().onReceivedTitle(system, "拍卖规则");
        assertEquals("拍卖规则", page.tvTitle.getText().toString());

        // the pay page it opened reports success for this H5 page
        EventBusUtil.sendEvent(new EventMessage<>(4003, "" + page.binding.x5Web.hashCode()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeAnswersThroughTheCallbacksThePageNamed() throws InterruptedException {
        String token = UserLogin.login(app);
        WebViewActivity page = open("https://m.example/pages/guide", null);
        JSPluginDefaultImpl bridge = (JSPluginDefaultImpl) web(page).getJavascriptInterface("wwdzBridge");

        // Unlike the tests above, these calls run on the test thread, and their callback scripts
        // can be read right away.
        bridge.PluginNavigation_getToken("onToken", "onTokenFail", "{}");
        String js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onToken({"));
        // A successful call is answered with code 1001 and the token in its data.
        assertTrue(js, js.contains("\"data\":\"" + token + "\"") && js.contains("\"code\":1001"));

        bridge.PluginNavigation_callPhone("onCall", "onCallFail", "not json");
        js = web(page).getLastEvaluatedJavascript();
        // An argument that is not JSON goes to the fail callback with code 1000.
        assertTrue(js, js.startsWith("javascript:onCallFail({") && js.contains("\"code\":1000"));

        bridge.PluginCommon_setPersistValue("onSet", "onSetFail", "{\"key\":\"guideShown\",\"value\":\"true\"}");
        bridge.PluginCommon_getPersistValue("onGet", "onGetFail", "{\"key\":\"guideShown\"}");
        js = web(page).getLastEvaluatedJavascript();
        // The value stored as the string "true" comes back as the JSON boolean true.
        assertTrue(js, js.startsWith("javascript:onGet({") && js.contains("\"data\":true"));

        bridge.PluginShare_isWeChatInstalled("onWx", "onWxFail", "{}");
        js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onWx({") && js.contains("\"data\":false"));

        bridge.PluginShare_shareWechat("onShare", "onShareFail", "{\"mediaType\":0,\"scene\":0,\"title\":\"鉴宝指南\",\"text\":\"看看这件\"}");
        assertTrue(web(page).getLastEvaluatedJavascript().startsWith("javascript:onShare({"));
        assertEquals("亲，您还没有安装微信哦，请先下载微信应用", ShadowToast.getTextOfLatestToast());

        bridge.PluginRouter_jumpApp("onJump", "onJumpFail", "{\"linkUrl\":\"zdwh://wwdz-b2b/flutter/page?routeUrl=detailAuction\"}");
        // A linkUrl with the Flutter page scheme is routed natively and opens FlutterRouterAct.
        assertEquals("com.torbenia.wwdz.flutter.activity.FlutterRouterAct", UserLogin.nextStarted(app).getComponent().getClassName());
        assertTrue(web(page).getLastEvaluatedJavascript().startsWith("javascript:onJump({"));
    }

    @Test
    public void embeddedH5FragmentLoadsTheEmbeddedPage() {
        Bundle args = new Bundle();
        args.putString("url", "https://m.example/pages/activity");
        args.putBoolean("isEmbed", true);
        // The router builds the fragment with these arguments, and it loads its page when it is
        // attached to the host.
        WebViewFragment fragment = (WebViewFragment) RouterUtil.get().getObject("/hybrid/fragment/h5", args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String loaded = shadowOf((WebView) fragment.binding.x5Web.getView()).getLastLoadedUrl();
        // An embedded page gets isEmbed=1 appended to its URL.
        assertEquals("https://m.example/pages/activity?isEmbed=1", loaded);
    }
}
