/*
 * In debug mode, this interceptor times each HTTP exchange in an OkHttp chain. For responses whose
 * content-type starts with image, it logs the size and time of the request along with running
 * totals kept in static counters, which all instances share. Sizes come from the content-length
 * header, so a missing or malformed header counts as zero bytes. Images larger than 200 KB or
 * slower than 2000 ms also raise a short toast. Outside debug mode the request is forwarded
 * untouched and nothing is counted.
 */
package com.torbenia.wwdz.image.okhttp;

import android.util.Log;

import com.torbenia.wwdz.image.WwdzImage;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片 trace 信息
 */
public class ImageSizeCheckInterceptor implements Interceptor {
    private static final long BIG_IMAGE_THRESHOLD = 200 * 1024;
    private static final long SLOW_IMAGE_THRESHOLD = 2000;
    /**
     * Running sums over all logged image responses since process start; they only grow, and they
     * are updated atomically because interceptors can run on several OkHttp threads at once.
     */
    private static final AtomicLong TOTAL_IMAGE_SIZE = new AtomicLong();
    private static final AtomicLong TOTAL_IMAGE_COST = new AtomicLong();
    private static final AtomicLong TOTAL_IMAGE_COUNT = new AtomicLong();

    private void log(String msg) {
        WwdzImage.log(msg);
    }

    /**
     * Any failure while reading headers, formatting or showing a toast is swallowed, so logging
     * cannot break the response handed back to the caller.
     */
    private void logForResponse(Response response, long totalTimeMs) {
        try {
            final String contentType = response.header("content-type");
            if (null != contentType && contentType.startsWith("image")) {

                long contentLength = 0;
                try {
                    if (null != response.header("content-length")) {
                        contentLength = Long.parseLong(response.header("content-length"));
                    }
                } catch (NumberFormatException ignored) {
                }

                // The logged average is totalCost divided by count; for example, after two images
                // of 300 ms and 500 ms the line reads total 800ms 2, avg 400.00ms.
                long totalSize = TOTAL_IMAGE_SIZE.addAndGet(contentLength);
                long totalCost = TOTAL_IMAGE_COST.addAndGet(totalTimeMs);
                long count = TOTAL_IMAGE_COUNT.incrementAndGet();
                if(response.request().url().url().toString().contains("MTU4NzU0NDQ4MDY0NjI4ODM5Mw")){
                    Log.e("Tag",response.request().url().url().toString());
                }
                log(String.format(Locale.CHINA,
                        "<-- %s %s %s (%dms %.2fKB %s) total: %.2fMB, %dms %d, avg: %.2fms",
                        response.code(), response.message(), response.request().url(),
                        totalTimeMs, contentLength / 1024F, contentLength > BIG_IMAGE_THRESHOLD ? "Big" : "",
                        totalSize / 1024F / 1024F, totalCost, count, ((totalCost * 1.0F) / count))
                );

                // Example: a content-length of 307200 is 300.00KB, above the 204800-byte
                // threshold, so the log line is tagged Big and a toast is shown.
                if (contentLength > BIG_IMAGE_THRESHOLD) {
                    WwdzToastUtils.toastShortMessage(WwdzImage.appContext,
                            String.format(Locale.CHINA,"<-- Big Image %.2fKB，%dms，请检查 logcat",
                                contentLength / 1024F, totalTimeMs));
                }

                if (totalTimeMs > SLOW_IMAGE_THRESHOLD) {
                    WwdzToastUtils.toastShortMessage(WwdzImage.appContext,
                            String.format(Locale.CHINA,"<-- Slow Image %.2fKB，%dms，请检查 logcat",
                                contentLength / 1024F, totalTimeMs));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!WwdzImage.debugMode()) {
            return chain.proceed(chain.request());
        }

        Request request = chain.request();
        final long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // Failures are logged with their elapsed time and then rethrown unchanged, so the
            // caller still sees the original exception.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            log(String.format(Locale.CHINA,"<-- HTTP FAILED: %s %s (%dms)",
                    e.getMessage(), request.url(), tookMs));
            throw e;
        }
        final long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // proceed returns once headers arrive, so tookMs excludes the time spent reading the body.
        // The copy is inspected only for headers, and the original response is returned with its
        // body unread.
        logForResponse(response.newBuilder().build(), tookMs);

        return response;
    }
}
