/*
 * Uploads two small files through UploadFileManager's builder to the stub server's media upload,
 * polls until the callback delivers the list of addresses, and downloads each address to check the
 * stored bytes. Because the two files hold different contents, the byte checks prove both that
 * each upload arrived intact and that the address list follows the order in which the files were
 * added.
 */
package com.torbenia.wwdz.common.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.AppStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Picked files uploaded by UploadFileManager to the back end's stand-in through the media
 * server's multipart upload; the answers are the stored files' addresses, in the order of the
 * files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaUploadTest {

    private FragmentActivity activity;
    private File first;
    private File second;

    @Before
    public void setUp() throws Exception {
        AppStart.start();
        // buildActivity(...).setup() gives a created and resumed activity, whose cache directory
        // holds the test files.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        first = new File(activity.getCacheDir(), "vase.jpg");
        // Four bytes here and three in the second file, so swapped results would fail the byte
        // comparison.
        Files.write(first.toPath(), new byte[]{1, 2, 3, 4});
        second = new File(activity.getCacheDir(), "bowl.jpg");
        Files.write(second.toPath(), new byte[]{5, 6, 7});
    }

    /**
     * Reads the whole response body at the address into a byte array.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void uploadsToTheMediaServer() throws Exception {
        AtomicReference<List<String>> urls = new AtomicReference<>();
        // The callback is urls::set, so the whole address list is stored at once when the upload
        // completes.
        UploadFileManager.newInstance()
                .addUploadModel(new UploadFileManager.UploadModel(false, first.getPath()))
                .addUploadModel(new UploadFileManager.UploadModel(false, second.getPath()))
                .setCallback(urls::set)
                .upload(activity);
        // Polls at most 500 rounds of about 10 ms, running main-looper callbacks each time, until
        // the callback has stored a list.
        for (int i = 0; i < 500 && urls.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(2, urls.get().size());
        // Index 0 must hold the first file added and index 1 the second.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, get(urls.get().get(0)));
        assertArrayEquals(new byte[]{5, 6, 7}, get(urls.get().get(1)));
    }
}
