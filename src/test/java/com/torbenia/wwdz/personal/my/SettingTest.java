package com.torbenia.wwdz.personal.my;

import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.activity.AboutWwjsActivity;
import com.torbenia.wwdz.personal.my.activity.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The settings page (from its route, as the mine header opens it) and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    @Before
    public void setUp() {
        StubServer.reset();
        signIn("13800000001");
    }

    @Test
    public void cancellingTheAccountLeadsToCustomerServiceAndLogoutSignsOut() {
        SettingActivity settings = open("/personal/activity/setting", null);
        awaitText(settings, "V" + VersionUtils.get().getVersionName());

        tap(settings.findViewById(R.id.view_cancel_account));
        awaitText(settings, "请联系人工客服处理帐号注销的事宜");
        assertTrue(StartRunner.click(settings, "tv_action_common"));
        Activity service = StartRunner.next();
        assertEquals("com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity", service.getClass().getName());

        tap(settings.findViewById(R.id.tv_logout));
        awaitText(settings, "是否确认退出登录？");
        assertTrue(StartRunner.click(settings, "tv_action_common"));
        assertFalse(AccountUtil.get().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutPageOffersANewerVersion() {
        JsonObject version = StubServer.get().db.config.getAsJsonObject("version");
        version.addProperty("versionStr", "99.0.0");
        version.addProperty("updateAdvice", 1);
        version.addProperty("content", "新增个人主页");
        AboutWwjsActivity about = open("/personal/activity/about", null);
        awaitText(about, "关于我们");
        tap(about.findViewById(R.id.view_check_version));
        awaitText(about, "新增个人主页");
        awaitText(about, "立即升级");
    }
}
