package com.torbenia.wwdz.common.tracker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import server.StubServer;

/**
 * The tracking bridge: the app's events (a tapped button, with its name and text) are kept and,
 * five at a time, uploaded to the back end's log center with the app's basic data; the splash
 * show goes at once; extra-info events (the update check's) go signed (Base64) to their own endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackUploadTest {

    @Test
    public void eventsReachTheLogCenter() throws Exception {
        AppStart.start();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TextView button = new TextView(activity);
        button.setText("一键关注");
        Map<String, Object> check = new HashMap<>();
        check.put("versionCheck", "1.7.2");
        TrackUtil.get().report().uploadUpdateAppCheckInfo(check);
        for (int i = 0; i < 5; i++) {
            TrackViewData data = new TrackViewData();
            data.setButtonName("一键关注按钮");
            TrackUtil.get().report().uploadElementClick(button, data);
        }
        TrackUtil.get().report().uploadSplashShow();

        waitFor(log -> log.get("data").getAsString().contains("一键关注按钮") && log.get("data").getAsString().contains("\"content\":\"一键关注\"")
                && log.get("data").getAsString().contains("\"channelName\":\"scjs\""));
        waitFor(log -> log.get("data").getAsString().contains("splash_show"));
        waitFor(log -> log.has("signed") && log.get("data").getAsString().contains("versionCheck"));
    }

    private static void waitFor(Predicate<JsonObject> uploaded) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline && StubServer.get().db.t("trackLogs").stream().noneMatch(uploaded)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("not uploaded", StubServer.get().db.t("trackLogs").stream().anyMatch(uploaded));
    }
}
