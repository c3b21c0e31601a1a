package com.torbenia.wwdz.common.appdelegate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.tinker.lib.service.TinkerPatchService;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.StubServer;

/**
 * The hot-fix patch of this app version: at the start the patch manager asks the back end's
 * stand-in for it, downloads it from the address given, checks its MD5, keeps it with its record
 * and hands it to Tinker's installer, which starts its patch service on it. (Under the manifest's
 * Application, which installs Tinker as the app does.)
 */
@RunWith(RobolectricTestRunner.class)
public class HotFixPatchTest {

    @BeforeClass
    public static void server() {
        // up before the manifest's Application starts, which points the app at it
        StubServer.start();
    }

    @Test
    public void thePatchOfThisVersionIsFetchedAndHandedToTinker() throws Exception {
        Application app = AppStart.start();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // the release: a patch file on the back end's file store and its record for this version
        byte[] patch = ("tinker patch for " + version).getBytes();
        String url = upload(patch);
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(patch)));
        JsonObject record = new JsonObject();
        record.addProperty("name", version + "_1");
        record.addProperty("version", version);
        record.addProperty("url", url);
        record.addProperty("md5", md5);
        StubServer.get().db.add("patches", record);

        // the next start (a new process: nothing fetched yet) fetches it
        Field fetched = PatchManager.class.getDeclaredField("hasFeatch");
        fetched.setAccessible(true);
        fetched.set(PatchManager.getInstance(), false);
        PatchManager.getInstance().fetchPatch();

        List<Intent> services = new ArrayList<>();
        waitOnMain(() -> {
            for (Intent next = shadowOf(app).getNextStartedService(); next != null; next = shadowOf(app).getNextStartedService()) {
                services.add(next);
            }
            return services.stream().anyMatch(i -> TinkerPatchService.class.getName().equals(i.getComponent().getClassName()));
        });
        assertTrue(WwdzSPUtils.get().getString("patch_key").contains(md5));
        File local = new File(PatchManager.patchDir, version + "_1.apk");
        assertArrayEquals(patch, Files.readAllBytes(local.toPath()));
        Intent service = services.stream().filter(i -> TinkerPatchService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        assertTrue(service.getExtras().toString(), service.getExtras().toString().contains(local.getPath()));
    }

    private static String upload(byte[] file) throws Exception {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", "patch.apk", RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        Request request = new Request.Builder().url(StubServer.get().base + "/media/image/put").post(body).build();
        String answer = new OkHttpClient().newCall(request).execute().body().string();
        return JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
    }

    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
