/*
 * Drives the settings page and the about page, both opened by route, with the stub server reset
 * and a user signed in before each test. One test follows the cancel-account dialog to the
 * customer-service activity, then confirms logout and checks the sign-out and the page finishing.
 * Another raises the stub's version config so the about page's check offers an upgrade. The last
 * opens the user agreement, then plants an IM log file and uploads it, checking the recorded file
 * URL.
 */
package com.torbenia.wwdz.personal.my;

import static com.torbenia.wwdz.personal.PersonalTests.await;
import static com.torbenia.wwdz.personal.PersonalTests.awaitText;
import static com.torbenia.wwdz.personal.PersonalTests.open;
import static com.torbenia.wwdz.personal.PersonalTests.signIn;
import static com.torbenia.wwdz.personal.PersonalTests.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.helper.UploadFileHelper;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.activity.AboutWwjsActivity;
import com.torbenia.wwdz.personal.my.activity.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** The settings page (from its route, as the mine header opens it) and the about page. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @BeforeClass
    public static void server() {
        // Started once for the class; setUp resets its data before every test.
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
        // The version label, prefixed with V, is awaited so the page has rendered before anything
        // is tapped.
        awaitText(settings, "V" + VersionUtils.get().getVersionName());

        tap(settings.findViewById(R.id.view_cancel_account));
        awaitText(settings, "请联系人工客服处理帐号注销的事宜");
        // tv_action_common is the dialog's confirm button; asserting the click result makes a
        // missing button fail at this step.
        assertTrue(StartRunner.click(settings, "tv_action_common"));
        Activity service = StartRunner.next();
        // The started activity is checked by its fully qualified class name as a string.
        assertEquals("com.torbenia.wwdz.account.ui.qykf.Wy7yKfActivity", service.getClass().getName());

        tap(settings.findViewById(R.id.tv_logout));
        awaitText(settings, "是否确认退出登录？");
        assertTrue(StartRunner.click(settings, "tv_action_common"));
        // One confirm both clears the login state and finishes the settings page, so both are
        // checked right after it.
        assertFalse(AccountUtil.get().isLogin());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutPageOffersANewerVersion() {
        // The stub's version object is changed in place before the page opens, so the version
        // check reads the raised version, the upgrade advice and the release note.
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

    @Test
    public void theUserAgreementOpensAndTheLogsAreUploaded() throws IOException {
        // Storage permissions are granted before the log file is written and before the upload
        // reads it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The file is planted in the IM cache directory so the upload has a file to send; its base
        // name reappears at the end of the stored URL.
        File log = new File(UploadFileHelper.getImCachePath(), "imsdk_today.log");
        Files.write(log.toPath(), "im log".getBytes(StandardCharsets.UTF_8));
        SettingActivity settings = open("/personal/activity/setting", null);
        awaitText(settings, "V" + VersionUtils.get().getVersionName());

        tap(settings.findViewById(R.id.view_user_agreement));
        Activity agreement = StartRunner.next();
        assertEquals("com.torbenia.wwdz.hybrid.activity.WebViewActivity", agreement.getClass().getName());
        assertEquals(H5UrlPaths.H5_AGREEMENT_USER, agreement.getIntent().getStringExtra("url"));

        tap(settings.findViewById(R.id.view_exception_upload));
        awaitText(settings, "上传操作日志，帮助我们更快解决问题");
        assertTrue(StartRunner.click(settings, "tv_action_common"));
        // The upload completes asynchronously, so the latest toast is polled; String.valueOf turns
        // a missing toast into "null" instead of throwing.
        await(() -> "日志上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The first logs record must hold the uploaded file's URL: the stub base, then /files/,
        // and ending in -name=imsdk_today, matching the planted file's base name.
        String url = StubServer.get().db.t("logs").get(0).get("url").getAsString();
        assertTrue(url, url.startsWith(StubServer.get().base + "/files/") && url.endsWith("-name=imsdk_today"));
    }
}
