package com.torbenia.wwdz.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.social.activity.WeChatActivity;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Deep links and H5 links turned into routes: zdwh://wwdz-b2b/... by the @Mapping table of
 * RoutePaths (query into the bundle), http(s) to the H5 page, wxa:// to the WeChat mini program,
 * appWebView unwrapped, and H5 pages mapped to native pages by the server's list. A mini program
 * link is handed to WeChat, which the WeChat SDK finds not installed here.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterUtilTest {

    private Activity activity;

    @Before
    public void setUp() {
        AppStart.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The postcard ARouter was asked for: its path and extras. */
    private Postcard route(String url) {
        Postcard[] seen = new Postcard[1];
        RouterUtil.get().navigation(activity, url, new Bundle(), new NavCallback() {
            @Override
            public void onLost(Postcard postcard) {
                seen[0] = postcard;
            }

            @Override
            public void onArrival(Postcard postcard) {
                seen[0] = postcard;
            }
        });
        return seen[0];
    }

    @Test
    public void mapsAppLinksToRoutes() {
        Postcard detail = route("zdwh://wwdz-b2b/auction/detail?itemId=42&from=push");
        assertEquals("/product/activity/auctionDetail", detail.getPath());
        assertEquals("42", detail.getExtras().getString("itemId"));
        assertEquals("push", detail.getExtras().getString("from"));

        Postcard h5 = route("https://m.example/pages/rule?id=7");
        assertEquals("/hybrid/activity/h5", h5.getPath());
        assertEquals("https://m.example/pages/rule?id=7", h5.getExtras().getString("url"));

        Postcard wx = route("wxa://gh_abc/pages/shop?shopId=3");
        assertEquals("/social/wechat", wx.getPath());
        assertEquals("gh_abc/pages/shop?shopId=3", wx.getExtras().getString("wxUrl"));
        assertEquals("3", wx.getExtras().getString("shopId"));

        Postcard web = route("zdwh://wwdz-b2b/appWebView?webUrl=https%3A%2F%2Fm.example%2Fhelp");
        assertEquals("/hybrid/activity/h5", web.getPath());
        assertEquals("https://m.example/help", web.getExtras().getString("url"));

        // not a route: nothing is opened
        assertNull(route("pages/unknown"));
    }

    @Test
    public void aMiniProgramLinkIsHandedToWeChat() {
        route("wxa://gh_abc/pages/shop?shopId=3");
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeChatActivity.class.getName(), wx.getComponent().getClassName());
        WeChatActivity page = Robolectric.buildActivity(WeChatActivity.class, wx).create().get();
        assertEquals("亲，您还没有安装微信哦，请先下载微信应用", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void mapsH5PagesToNativePagesByTheServerList() {
        // as the main page stores resource slot 604: H5 page base + path, app link, lowest app version
        WwdzSPUtils.get().putString("app_mapping_h5_tag", "[{\"base\":\"/mall-web\",\"h5\":\"/shop\","
                + "\"appUrl\":\"zdwh://wwdz-b2b/index/shopHome\",\"androidVersion\":\"1.0.0\"}]");

        Postcard shop = route("https://m.example/mall-web/shop?shopId=9");
        assertEquals("/product/activity/shopHome", shop.getPath());
        assertEquals("9", shop.getExtras().getString("shopId"));

        // a page the list does not name stays on the H5 page
        assertEquals("/hybrid/activity/h5", route("https://m.example/mall-web/other?shopId=9").getPath());
        WwdzSPUtils.get().putString("app_mapping_h5_tag", "");
    }
}
