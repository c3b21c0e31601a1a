package com.torbenia.wwdz.hybrid;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.hybrid.activity.WebViewActivity;
import com.torbenia.wwdz.hybrid.fragment.WebViewFragment;
import com.torbenia.wwdz.hybrid.x5.JSPluginDefaultImpl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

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

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        app = AppStart.start();
    }

    private WebViewActivity open(String url, Bundle extras) {
        RouterUtil.get().navigation(url, extras);
        return Robolectric.buildActivity(WebViewActivity.class, UserLogin.nextStarted(app)).setup().get();
    }

    private static ShadowWebView web(WebViewActivity page) {
        return shadowOf((WebView) page.binding.x5Web.getView());
    }

    @Test
    public void h5PageLoadsWithTheTokenShowsItsTitleAndClosesOnPaySuccess() throws InterruptedException {
        String token = UserLogin.login(app);
        Bundle extras = new Bundle();
        extras.putBoolean("isShowTitle", true);
        WebViewActivity page = open("https://m.example/pages/rule?id=7", extras);
        String loaded = web(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://m.example/pages/rule?id=7&token=Wwdz%20" + token));

        WebView system = (WebView) page.binding.x5Web.getView();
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

        bridge.PluginNavigation_getToken("onToken", "onTokenFail", "{}");
        String js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onToken({"));
        assertTrue(js, js.contains("\"data\":\"" + token + "\"") && js.contains("\"code\":1001"));

        bridge.PluginNavigation_callPhone("onCall", "onCallFail", "not json");
        js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onCallFail({") && js.contains("\"code\":1000"));

        bridge.PluginCommon_setPersistValue("onSet", "onSetFail", "{\"key\":\"guideShown\",\"value\":\"true\"}");
        bridge.PluginCommon_getPersistValue("onGet", "onGetFail", "{\"key\":\"guideShown\"}");
        js = web(page).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:onGet({") && js.contains("\"data\":true"));

        bridge.PluginRouter_jumpApp("onJump", "onJumpFail", "{\"linkUrl\":\"zdwh://wwdz-b2b/flutter/page?routeUrl=detailAuction\"}");
        assertEquals("com.torbenia.wwdz.flutter.activity.FlutterRouterAct", UserLogin.nextStarted(app).getComponent().getClassName());
        assertTrue(web(page).getLastEvaluatedJavascript().startsWith("javascript:onJump({"));
    }

    @Test
    public void embeddedH5FragmentLoadsTheEmbeddedPage() {
        Bundle args = new Bundle();
        args.putString("url", "https://m.example/pages/activity");
        args.putBoolean("isEmbed", true);
        WebViewFragment fragment = (WebViewFragment) RouterUtil.get().getObject("/hybrid/fragment/h5", args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String loaded = shadowOf((WebView) fragment.binding.x5Web.getView()).getLastLoadedUrl();
        assertEquals("https://m.example/pages/activity?isEmbed=1", loaded);
    }
}
