/*
 * Runs download requests on a fixed pool of daemon threads and reports progress and outcome
 * through WwdzCallbackDispatcher. A request enters pending on submit, running once its OkHttp call
 * exists, and canceled when canceled. The worker removes it from all three when it ends, whatever
 * the result. When the global config enables ranges, the cache marks a file complete, partial or
 * absent. Complete files succeed without a request and partial ones resume with a Range header.
 * The response code then decides between appending and starting over.
 */
package com.torbenia.wwdz.wwdznet.download;

import com.torbenia.wwdz.wwdznet.download.cache.WwdzDownloadCache;
import com.torbenia.wwdz.wwdznet.download.cache.WwdzDownloadCacheResult;
import com.torbenia.wwdz.wwdznet.download.cache.WwdzDownloadCacheState;
import com.torbenia.wwdz.wwdznet.download.callback.WwdzCallbackDispatcher;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadResult;
import com.torbenia.wwdz.wwdznet.download.result.WwdzDownloadState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs downloads on coreSize threads. With supportRange, a partly downloaded file resumes with a
 * Range request and a fully downloaded one is answered from the cache.
 */
final class WwdzDispatcher {
    /**
     * At most one DOWNLOADING callback per 200 ms; the final SUCCESS is posted regardless.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final OkHttpClient client;
    private final WwdzCallbackDispatcher callbackDispatcher;
    private final WwdzDownloadCache cache;
    private final ExecutorService executor;
    /**
     * Filled by worker threads and read by cancelTask from any thread, hence the concurrent
     * collections.
     */
    private final Map<WwdzDownloadRequest, Call> running = new ConcurrentHashMap<>();
    private final Set<WwdzDownloadRequest> pending = ConcurrentHashMap.newKeySet();
    private final Set<WwdzDownloadRequest> canceled = ConcurrentHashMap.newKeySet();

    WwdzDispatcher(OkHttpClient client, WwdzCallbackDispatcher callbackDispatcher, WwdzDownloadCache cache, int coreSize) {
        this.client = client;
        this.callbackDispatcher = callbackDispatcher;
        this.cache = cache;
        // Math.max turns a coreSize of zero or below into one thread, since newFixedThreadPool
        // rejects a size under one.
        this.executor = Executors.newFixedThreadPool(Math.max(1, coreSize), r -> {
            Thread thread = new Thread(r, "wwdz-download");
            // Daemon threads do not keep the process alive on their own.
            thread.setDaemon(true);
            return thread;
        });
    }

    void submitTask(WwdzDownloadRequest request) {
        // Added before queuing, so a cancel arriving right after submit is already honoured.
        pending.add(request);
        executor.execute(() -> {
            try {
                download(request);
            } finally {
                // Clearing here makes a later cancelTask a no-op and lets an equal request be
                // submitted afresh.
                running.remove(request);
                pending.remove(request);
                canceled.remove(request);
            }
        });
    }

    /**
     * Cancels a queued or running request; a finished one is left alone.
     */
    void cancelTask(WwdzDownloadRequest request) {
        // Only requests still tracked can be canceled; finished or unknown ones return here.
        if (!pending.contains(request)) {
            return;
        }
        // The flag is set first: a queued request sees it when its worker starts, and a running
        // one also has its call canceled.
        canceled.add(request);
        Call call = running.get(request);
        if (call != null) {
            call.cancel();
        }
    }

    private void download(WwdzDownloadRequest request) {
        File file = request.result();
        // Canceled while still queued: reported as CANCEL with no network traffic.
        if (canceled.contains(request)) {
            post(request, WwdzDownloadState.CANCEL, 0, -1, "canceled");
            return;
        }
        // Without range support every request is treated as uncached and downloaded in full.
        WwdzDownloadCacheResult cacheResult = WwdzDownloadManager.sConfig.supportRange()
                ? cache.checkRequestCache(request) : new WwdzDownloadCacheResult(WwdzDownloadCacheState.NO_CACHE);
        if (cacheResult.state() == WwdzDownloadCacheState.ALL_CACHE) {
            WwdzDownloadManager.log("已下载：" + request.url());
            // A complete cached file reports its own length as both done and total.
            post(request, WwdzDownloadState.SUCCESS, file.length(), file.length(), "");
            return;
        }
        Request.Builder builder;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed url, which
            // becomes a FAIL.
            builder = new Request.Builder().url(request.url()).tag(request);
        } catch (IllegalArgumentException e) {
            post(request, WwdzDownloadState.FAIL, 0, -1, String.valueOf(e.getMessage()));
            return;
        }
        long start = 0;
        if (cacheResult.state() == WwdzDownloadCacheState.PARTIAL_CACHE) {
            start = file.length();
            // With 4096 bytes already on disk this sends "bytes=4096-".
            builder.header("Range", "bytes=" + start + "-");
            if (!cacheResult.getLastModified().isEmpty()) {
                // With If-Range the server sends 206 only while the stored Last-Modified still
                // matches; otherwise it sends the whole file.
                builder.header("If-Range", cacheResult.getLastModified());
            }
        }
        Call call = client.newCall(builder.build());
        // Registering and then re-checking covers a cancel that ran after the earlier check but
        // before the call was stored.
        running.put(request, call);
        if (canceled.contains(request)) {
            call.cancel();
        }
        long done = start;
        long total = -1;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                if (WwdzDownloadManager.sConfig.supportRange()) {
                    // A failed answer drops the stored request info, so a later attempt does not
                    // resume from it.
                    cache.removeRequestInfo(request);
                }
                post(request, WwdzDownloadState.FAIL, 0, -1, "HTTP " + response.code() + " " + response.message());
                return;
            }
            // 206 appends to the partial file; any other answer starts the file again.
            boolean append = response.code() == 206;
            if (!append) {
                // A full response restarts counting from zero and saves its header info for a
                // later resume.
                done = 0;
                if (WwdzDownloadManager.sConfig.supportRange()) {
                    cache.saveRequestInfo(request, response);
                }
            }
            // total counts from the resume point: 4096 on disk plus a 6000-byte body gives 10096,
            // and an unknown length gives -1.
            total = body.contentLength() < 0 ? -1 : done + body.contentLength();
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            long lastPost = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // lastPost starts at 0, so the first chunk always posts progress.
                    if (now - lastPost >= PROGRESS_INTERVAL_MS) {
                        lastPost = now;
                        post(request, WwdzDownloadState.DOWNLOADING, done, total, "");
                    }
                }
            }
            WwdzDownloadManager.log("下载完成：" + request.url());
            // When the length was unknown, the bytes written are reported as the total.
            post(request, WwdzDownloadState.SUCCESS, done, total < 0 ? done : total, "");
        } catch (IOException e) {
            // A canceled call makes execute or read throw IOException, and this check reports that
            // as CANCEL rather than FAIL.
            if (canceled.contains(request) || call.isCanceled()) {
                post(request, WwdzDownloadState.CANCEL, done, total, "canceled");
            } else {
                WwdzDownloadManager.log("下载失败：" + request.url() + " " + e);
                post(request, WwdzDownloadState.FAIL, done, total, String.valueOf(e.getMessage()));
            }
        }
    }

    private void post(WwdzDownloadRequest request, WwdzDownloadState state, long done, long total, String errorMsg) {
        callbackDispatcher.dispatch(new WwdzDownloadResult(request, state, done, total, errorMsg));
    }
}
