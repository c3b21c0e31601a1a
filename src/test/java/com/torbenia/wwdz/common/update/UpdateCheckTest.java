/*
 * Edits the version record held by the local server to force an update, runs the update check on a
 * fresh activity, and waits until the update dialog fragment has a view. One test first uploads a
 * small APK body through the media endpoint and writes the returned link into the record, so
 * tapping the download button ends in an install intent. The other two upload nothing and expect
 * the failed state: a retry label, a toast, no started activity and hidden progress. Each test
 * calls AppStart.start() before touching the record and builds its own activity.
 */
package com.torbenia.wwdz.common.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.StubServer;

/**
 * The version check asks the back end; a forced update shows the update dialog without a way
 * out, downloads the APK from the link it was given and hands it to the installer; a link to a
 * file the back end does not have fails, and the dialog offers the download again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateCheckTest {

    /**
     * Tries up to 500 times, idling the main looper before each check so queued UI work runs
     * first; it returns the first non-null value, or null after about five seconds of 10 ms
     * sleeps, leaving the caller to assert.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            T t = found.get();
            if (t != null) {
                return t;
            }
            Thread.sleep(10);
        }
        return null;
    }

    /** A forced update to 1.8.0 from the release record: its update dialog, without a way out. */
    private static View forcedUpdate(Application app) throws InterruptedException {
        // The record object is changed in place, so the next version check reads these values.
        JsonObject version = StubServer.get().db.config.getAsJsonObject("version");
        version.addProperty("versionStr", "1.8.0");
        // Together with the fields around it, this record makes the check show the dialog with its
        // cancel button gone, as asserted below.
        version.addProperty("updateAdvice", 2);
        version.addProperty("content", "新增拍卖提醒");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The check answers asynchronously, so the dialog is looked for afterwards by polling.
        UpdateApkUtil.checkAppUpdate(activity, false);

        UpdateApkDialog dialog = await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // A dialog counts only once its view exists, because the assertions read its text
                // views.
                if (f instanceof UpdateApkDialog && f.getView() != null) {
                    return (UpdateApkDialog) f;
                }
            }
            return null;
        });
        assertNotNull("no update dialog", dialog);
        View root = dialog.getView();
        assertEquals("版本升级", ((TextView) root.findViewById(R.id.tv_update_title)).getText().toString());
        assertEquals("新增拍卖提醒", ((TextView) root.findViewById(R.id.tv_update_content)).getText().toString());
        // The cancel button being GONE is what leaves a forced update without a way out.
        assertEquals(View.GONE, root.findViewById(R.id.tv_cancel_update).getVisibility());
        return root;
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() throws Exception {
        Application app = AppStart.start();
        // the release's APK is published (uploaded) and the record links it
        RequestBody apk = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "app.apk", RequestBody.create(MediaType.parse("application/octet-stream"), new byte[]{'P', 'K', 3, 4})).build();
        // The upload answer is JSON whose data field holds the stored file's link, which the next
        // line writes into the record as downloadLink.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(StubServer.get().base + "/media/image/put").post(apk).build()).execute().body().string();
        StubServer.get().db.config.getAsJsonObject("version").addProperty("downloadLink", JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString());
        View root = forcedUpdate(app);

        // Starts the download; completion is awaited through the next started activity, not
        // through the dialog.
        root.findViewById(R.id.tv_update_apk).performClick();

        // The installer intent is recorded on the application's shadow, so that is what gets
        // polled.
        Intent install = await(() -> shadowOf(app).getNextStartedActivity());
        assertNotNull("installer not opened", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        String apkUri = install.getData().toString();
        // The URI must go through the app's file provider under its download path and name an .apk
        // file.
        assertTrue(apkUri, apkUri.startsWith("content://com.torbenia.wwdz.b2b.fileprovider/download/") && apkUri.endsWith(".apk"));
    }

    @Test
    public void anApkNotOnFileIsReportedAsAFailedDownload() throws Exception {
        Application app = AppStart.start();
        // No APK is uploaded in this test, so the record's link names no stored file and the
        // download fails.
        View root = forcedUpdate(app);

        root.findViewById(R.id.tv_update_apk).performClick();

        TextView button = root.findViewById(R.id.tv_update_apk);
        // The button text changing to the retry label is the signal that the failure was handled.
        assertNotNull("no failure shown", await(() -> "重新下载".equals(button.getText().toString()) ? button : null));
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        // After the failure, no installer intent may have been started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadHidesTheProgress() throws Exception {
        Application app = AppStart.start();
        View root = forcedUpdate(app);

        root.findViewById(R.id.tv_update_apk).performClick();

        TextView button = root.findViewById(R.id.tv_update_apk);
        assertNotNull("no failure shown", await(() -> "重新下载".equals(button.getText().toString()) ? button : null));
        // After the failure, both the progress bar and the hint are INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.pb_update).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_update_hint).getVisibility());
    }
}
