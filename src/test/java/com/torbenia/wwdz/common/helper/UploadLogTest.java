/*
 * Writes one IM log file into UploadFileHelper's IM cache directory, runs uploadLog as signed-in
 * user 1003, and waits until the stub server's logs table gets a row. It then checks the progress
 * string handed to onSuccess, the row's userId and url, and downloads the url without its -name=
 * suffix to compare the stored bytes with the file written.
 */
package com.torbenia.wwdz.common.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.service.ICallBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.StubServer;

/**
 * Log upload ("上传日志" in settings): the IM and live logs of the last two days go to the media
 * server one by one and each is registered with the back end under the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLogTest {

    @BeforeClass
    public static void server() {
        // The stub server is started once for the whole class, before any test calls AppStart.
        StubServer.start();
    }

    @Test
    public void uploadsTheRecentLogsAndRegistersThem() throws Exception {
        AppStart.start();
        AppStart.signIn("13800000003");
        File log = new File(UploadFileHelper.getImCachePath(), "imsdk_20261215.log");
        Files.write(log.toPath(), "login ok\nsend failed 6014\n".getBytes(StandardCharsets.UTF_8));
        // A one-element array lets the anonymous callback store a value the test reads afterwards.
        String[] progress = new String[1];

        UploadFileHelper.uploadLog(new ICallBack() {
            @Override
            public void onSuccess(Object data) {
                // The data is a "done/total" count; with one file uploaded it ends as "1/1".
                progress[0] = (String) data;
            }

            @Override
            public void onError(String msg, int code, String data) {
            }
        }, false);
        List<JsonObject> logs = StubServer.get().db.t("logs");
        // The wait is on the logs table, not on the callback, so the progress value is read only
        // after the back end has registered the file.
        for (int i = 0; i < 500 && logs.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals("1/1", progress[0]);
        assertEquals(1, logs.size());
        assertEquals("1003", logs.get(0).get("userId").getAsString());
        String url = logs.get(0).get("url").getAsString();
        // The url ends with -name= and the log's file name without its extension.
        assertTrue(url, url.endsWith("-name=imsdk_20261215"));
        // Cutting the url at the last -name= leaves the stored file's address, which is fetched so
        // the upload is proved byte for byte.
        try (InputStream in = new URL(url.substring(0, url.lastIndexOf("-name="))).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            assertArrayEquals(Files.readAllBytes(log.toPath()), out.toByteArray());
        }
    }
}
