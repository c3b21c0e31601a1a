/*
 * Shows the report sheet on a bare FragmentActivity under a plain Application, after
 * AppStart.start and a cleared show throttle. Clicking its report row must close the sheet and
 * start the H5 WebViewActivity, named by class name, with the report page's address from
 * H5UrlPaths as its url extra.
 */
package com.torbenia.wwdz.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.constant.H5UrlPaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The report sheet of a profile's title bar: "举报" opens the report page in the H5 container and
 * closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportDialogTest {

    @Test
    public void reportOpensTheH5ReportPage() throws Exception {
        Application app = AppStart.start();
        // The show throttle is shared by every dialog, so it is cleared before this show.
        WwdzBaseDialog.lastClickTime = 0;
        FragmentActivity profile = Robolectric.setupActivity(FragmentActivity.class);
        ReportDialog sheet = ReportDialog.newInstance();
        sheet.show(profile);
        // Idling runs the show's fragment transaction, so the sheet's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isShowing());

        sheet.getView().findViewById(R.id.v_dialog_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet closes when its report row is clicked.
        assertFalse(sheet.isShowing());
        Intent page = shadowOf(app).getNextStartedActivity();
        // The WebViewActivity is checked by its class name as a string.
        assertEquals("com.torbenia.wwdz.hybrid.activity.WebViewActivity", page.getComponent().getClassName());
        assertEquals(H5UrlPaths.H5_REPORT_INDEX_JUMPURL, page.getStringExtra("url"));
    }
}
