/*
 * Launches the app cold, without signing in, and checks that the splash shows the consent wording.
 * The shown texts are joined with | so a failure message lists them all. Tapping the first
 * agreement link must start the privacy H5 activity with its title shown, and its WebView must
 * have last loaded the privacy agreement URL.
 */
package com.torbenia.wwdz.personal.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.constant.H5UrlPaths;

import static com.torbenia.wwdz.personal.PersonalTests.texts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash's privacy consent on first run, and the agreement page it links to. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    @BeforeClass
    public static void server() {
        server.StubServer.start();
    }

    @Test
    public void consentShowsItsTextAndOpensThePrivacyPolicy() {
        Activity splash = StartRunner.launch();
        String shown = String.join("|", texts(splash));
        assertTrue(shown, shown.contains("个人信息保护指引") && shown.contains("同意"));

        // The click result is asserted, so a missing link fails here.
        assertTrue(StartRunner.click(splash, "tv_agreement_1"));
        Activity page = StartRunner.next();
        assertTrue(page instanceof PrivacyH5Activity);
        assertTrue(texts(page).contains("收藏集市用户隐私政策"));
        WebView web = page.findViewById(com.torbenia.wwdz.personal.R.id.webview);
        // The shadow records the last URL handed to the WebView, which is compared with the
        // privacy agreement constant.
        assertEquals(H5UrlPaths.H5_AGREEMENT_PRIVACY, shadowOf(web).getLastLoadedUrl());
    }
}
