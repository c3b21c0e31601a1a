/*
 * Runs a real HTTP server on the loopback address and drives WwdzDownloadRequest against it
 * through a blocking helper. The helper pumps Robolectric's main looper until a result that is not
 * DOWNLOADING arrives. The server records the Range header of every request for the file. The test
 * can then check that a first download sends none, a truncated file resumes with bytes=5000-, and
 * a complete file needs no request. A 404 path and an unparseable URL check the FAIL state.
 */
package com.torbenia.wwdz.wwdznet.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Downloads from a local server: a whole file, a resumed one, one answered from the cache, and a
 * failed one.
 */
@RunWith(RobolectricTestRunner.class)
public class WwdzDownloadRequestTest {

    /**
     * The static block fills it from a Random seeded with 42, so the bytes are the same on every
     * run.
     */
    private static final byte[] CONTENT = new byte[20_000];
    /** The Range header of each request the server got ("" for none). */
    private final List<String> ranges = new ArrayList<>();

    static {
        new Random(42).nextBytes(CONTENT);
    }

    /**
     * Handles every path on the server: anything but /files/a.bin gets 404 with no body (length
     * -1) and is not added to ranges.
     */
    private void serve(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/files/a.bin")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        // The handler runs on the server's threads while the test reads the list, so additions
        // lock on it.
        synchronized (ranges) {
            ranges.add(range == null ? "" : range);
        }
        // The regex keeps the digits before the dash, so "bytes=5000-" gives 5000; a missing
        // header gives 0, which means a full 200 answer.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
        exchange.getResponseHeaders().set("Last-Modified", "Tue, 01 Jun 2021 10:00:00 GMT");
        if (from > 0) {
            // For from = 5000 this is "bytes 5000-19999/20000", sent with status 206 and a body
            // length of 15000.
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (CONTENT.length - 1) + "/" + CONTENT.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, CONTENT.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(CONTENT, from, CONTENT.length - from);
        }
    }

    /**
     * Enqueues one request and waits up to 10 s, idling the main looper every 5 ms so callbacks
     * posted there run. It returns the last final result, or null if none came in time.
     */
    private WwdzDownloadResult download(String url, File file) throws InterruptedException {
        AtomicReference<WwdzDownloadResult> last = new AtomicReference<>();
        new WwdzDownloadRequest.Builder(url)
                .result(file)
                .callback(result -> {
                    // Progress updates are dropped so only the final state is kept.
                    if (result.state() != WwdzDownloadState.DOWNLOADING) {
                        last.set(result);
                    }
                })
                .build()
                .enqueue(ProcessLifecycleOwner.get().getLifecycle());
        long deadline = System.currentTimeMillis() + 10_000;
        while (last.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return last.get();
    }

    @Test
    public void downloadsResumesWithRangeAndReusesACompleteFile() throws Exception {
        // Port 0 lets the system pick a free port, read back through getAddress() when building
        // the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            WwdzDownloadManager.init(app);
            WwdzDownloadManager.config(new WwdzDownloadConfig.Builder().supportRange(true).coreSize(2).build());
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // nanoTime keeps the name unique, so a file left by an earlier run cannot count as
            // already complete.
            File file = new File(app.getCacheDir(), "downloads/a-" + System.nanoTime() + ".bin");

            WwdzDownloadResult first = download(base + "/files/a.bin", file);
            assertEquals(WwdzDownloadState.SUCCESS, first.state());
            assertArrayEquals(CONTENT, Files.readAllBytes(first.downloadFile().toPath()));

            // Cutting the file to 5,000 bytes leaves a partial file. With supportRange on, the
            // next download must ask for bytes=5000- and still report the full 20,000-byte length.
            try (RandomAccessFile cut = new RandomAccessFile(file, "rw")) {
                cut.setLength(5_000);
            }
            WwdzDownloadResult resumed = download(base + "/files/a.bin", file);
            assertEquals(WwdzDownloadState.SUCCESS, resumed.state());
            assertEquals(CONTENT.length, resumed.contentLength());
            assertArrayEquals(CONTENT, Files.readAllBytes(file.toPath()));

            // The file is now whole, so this download must finish without reaching the server; the
            // list of ranges therefore holds only two entries.
            WwdzDownloadResult cached = download(base + "/files/a.bin", file);
            assertEquals(WwdzDownloadState.SUCCESS, cached.state());
            assertEquals(List.of("", "bytes=5000-"), ranges);

            // The 404 path is never recorded in ranges, and the error message must carry the
            // status code.
            WwdzDownloadResult missing = download(base + "/files/none.bin", new File(app.getCacheDir(), "none.bin"));
            assertEquals(WwdzDownloadState.FAIL, missing.state());
            assertTrue(missing.errorMsg().contains("404"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDownloadOfAnUnparseableUrlReportsFail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WwdzDownloadManager.init(app);
        WwdzDownloadManager.config(new WwdzDownloadConfig.Builder().supportRange(true).coreSize(2).build());

        // No server runs here. The bad URL must still end in a FAIL callback; otherwise download()
        // returns null at its deadline and state() throws.
        WwdzDownloadResult result = download("not a url", new File(app.getCacheDir(), "bad.bin"));
        assertEquals(WwdzDownloadState.FAIL, result.state());
    }
}
