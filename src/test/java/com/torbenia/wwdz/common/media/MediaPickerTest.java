/*
 * Runs the media selection flow end to end under Robolectric: MediaSelector starts
 * MediaSelectorActivity, pickPhoto builds that page from the captured intent, writes a small JPEG
 * and hands it to the picker library's static result listener, and the selector's upload path
 * sends it to the stub server. Results come back through the shared callback into two
 * AtomicReferences, onSelect with the uploaded addresses and onLocalSelect with the picked
 * LocalMedia. setUp runs before each test with a fresh start, sign-in, granted permissions and an
 * activity, and each test ends by fetching the stored file and checking that the picker page is
 * finishing.
 */
package com.torbenia.wwdz.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.dialog.WwdzBottomListDialog;
import com.torbenia.wwdz.common.dialog.WwdzLoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The media picker as pages open it: the action sheet or a direct gallery pick starts the picker
 * page, PictureSelector hands back the chosen photo, it is compressed and uploaded to the back
 * end's stand-in (the media server, or QiNiu's form upload with a token from the back end), and the
 * caller gets the stored file's address; the QiNiu pick shows the loading dialog while it uploads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPickerTest {

    private Application app;
    private FragmentActivity activity;
    /**
     * Written from the callback and read by the polling loop; null means the callback has not run
     * yet, which is what the waits test.
     */
    private final AtomicReference<List<String>> urls = new AtomicReference<>();
    private final AtomicReference<List<LocalMedia>> picked = new AtomicReference<>();
    private final MediaSelector.SimpleMediaCallback callback = new MediaSelector.SimpleMediaCallback() {
        @Override
        public void onSelect(List<String> fileUrlList) {
            urls.set(fileUrlList);
        }

        @Override
        public void onLocalSelect(List<LocalMedia> localMediaList) {
            picked.set(localMediaList);
        }
    };

    @Before
    public void setUp() throws Exception {
        app = AppStart.start();
        AppStart.signIn("13800000001");
        // Granting storage and camera permissions up front lets the selector's permission checks
        // pass with no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity = Robolectric.setupActivity(FragmentActivity.class);
        // the picker library drops an open within 800 ms of the last one (a user is slower)
        Thread.sleep(900);
    }

    /** The picker page opens; the user picks one photo from the gallery. */
    private MediaSelectorActivity pickPhoto() throws Exception {
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity still returns it.
        waitOnMain(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaSelectorActivity.class.getName(), intent.getComponent().getClassName());
        // Building the page from the captured intent gives it the selection settings the caller
        // chose.
        MediaSelectorActivity page = Robolectric.buildActivity(MediaSelectorActivity.class, intent).setup().get();
        File photo = new File(activity.getCacheDir(), "jar.jpg");
        // A 64 by 48 blue bitmap saved as JPEG at quality 90 gives a real image file for the
        // compress step to read.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setMimeType("image/jpeg");
        // The listener is in place only once the page has been set up, so this call must come
        // after the buildActivity line; it plays the part of the user confirming one picked photo.
        PictureSelectionConfig.listener.onResult(List.of(media));
        return page;
    }

    @Test
    public void aPhotoFromTheActionSheetIsUploaded() throws Exception {
        MediaSelector.showImageDialog(activity, 1, true, callback);
        shadowOf(Looper.getMainLooper()).idle();
        // The action sheet is expected to be the activity's only fragment at this point.
        WwdzBottomListDialog sheet = (WwdzBottomListDialog) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = sheet.getView().findViewById(R.id.mhrv_auction);
        // A RecyclerView creates no view holders until it is measured and laid out, so width is
        // fixed at 1080 and height allowed up to 1920 before the row at position 1, the second
        // row, is looked up and clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        MediaSelectorActivity page = pickPhoto();
        waitOnMain(() -> urls.get() != null);
        assertEquals(1, urls.get().size());
        assertTrue(read(urls.get().get(0)) > 0);
        assertEquals("jar.jpg", new File(picked.get().get(0).getPath()).getName());
        // The page finishes itself once it has handed the result back.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aQiNiuUploadShowsTheLoadingDialogUntilItIsDone() throws Exception {
        // as the comment dialog picks a picture
        MediaSelector.toImagePick().maxCount(1).needUpload(true).needCompress(true).enableCrop(false)
                .setQnUpload(true).setLoadingDialog(true).toSelect(activity, callback);
        MediaSelectorActivity page = pickPhoto();

        // The loading dialog is checked right after the pick and before any wait, while the upload
        // is still in progress.
        WwdzLoadingDialog loading = (WwdzLoadingDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("正在上传,请等待", ((TextView) loading.findViewById(R.id.tv_loading)).getText().toString());

        waitOnMain(() -> urls.get() != null);
        assertEquals(1, urls.get().size());
        assertTrue(read(urls.get().get(0)) > 0);
        // By the time onSelect has delivered the addresses the loading dialog must be dismissed.
        assertFalse(loading.isShowing());
        assertTrue(page.isFinishing());
    }

    /**
     * Downloads the address and returns its byte count; more than zero shows the server stored a
     * file there.
     */
    private static int read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes().length;
        }
    }

    /**
     * Polls up to 20 seconds, idling the main looper and sleeping 5 ms per round, then asserts the
     * condition once more so a timeout fails with "timed out".
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
