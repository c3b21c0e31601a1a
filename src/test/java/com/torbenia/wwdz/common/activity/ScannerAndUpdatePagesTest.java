/*
 * Two pages of the common module run on a plain Application, so AppStart.start performs the app's
 * init itself. For the scanner, goCustomCapture starts it for a result; the test builds the
 * scanner from that captured intent, feeds a code into onResultCallback and reads the result
 * handed back. For the update page, the router opens it, back must not finish it, and its update
 * button must start a market view for the app's own package.
 */
package com.torbenia.wwdz.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The QR scanner page (/common/activity/capture) hands a scanned code back to the page that
 * opened it, with that page's serial number; the forced-update page (/common/update) cannot be
 * left with back and sends the user to the app market.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScannerAndUpdatePagesTest {

    @Test
    public void scannedCodeGoesBackToTheOpeningPage() throws Exception {
        AppStart.start();
        FragmentActivity opener = Robolectric.setupActivity(FragmentActivity.class);
        // Serial number 7 travels in the request intent and must come back unchanged in the
        // result.
        CustomCaptureActivity.goCustomCapture(opener, 7);

        ShadowActivity.IntentForResult request = shadowOf(opener).getNextStartedActivityForResult();
        // The request must use the scanner's own REQUEST_CODE, which the opener uses to tell its
        // result apart.
        assertEquals(CustomCaptureActivity.REQUEST_CODE, request.requestCode);
        // The scanner is built from the captured intent, so it sees the extras goCustomCapture put
        // there.
        CustomCaptureActivity scanner = Robolectric.buildActivity(CustomCaptureActivity.class, request.intent).setup().get();
        scanner.onResultCallback("WWDZ-QR-0001");

        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        Intent result = shadowOf(scanner).getResultIntent();
        assertEquals("WWDZ-QR-0001", result.getStringExtra(CustomCaptureActivity.RESULT_KEY));
        // The default of -1 makes a missing serial fail instead of matching by chance.
        assertEquals(7, result.getIntExtra(CustomCaptureActivity.SERIAL_NUMBER_KEY, -1));
    }

    @Test
    public void forcedUpdateKeepsThePageAndOpensTheMarket() throws Exception {
        Application app = AppStart.start();
        RouterUtil.get().navigation("/common/update");
        // The router starts the page through the Application, so the intent is read from the app's
        // shadow.
        Intent open = shadowOf(app).getNextStartedActivity();
        AppUpdateActivity page = Robolectric.buildActivity(AppUpdateActivity.class, open).setup().get();

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back must leave the page open, so a forced update cannot be skipped.
        assertFalse(page.isFinishing());

        page.findViewById(R.id.tv_update).performClick();
        Intent market = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The market URI is built from the page's own package name.
        assertEquals("market://details?id=" + page.getPackageName(), market.getData().toString());
    }
}
