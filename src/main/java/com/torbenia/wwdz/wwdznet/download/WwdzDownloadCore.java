/*
 * Process-wide entry point for file downloads. It owns one OkHttpClient, a callback dispatcher, a
 * file cache and the WwdzDispatcher that runs tasks on them. Requests arrive on the main thread
 * through enqueueTask and cancelTask, and removeCallback detaches a request's listener. A network
 * interceptor wraps the body of each download response in ProgressResponseBody, which counts bytes
 * as they are read.
 */
package com.torbenia.wwdz.wwdznet.download;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torbenia.wwdz.wwdznet.download.cache.WwdzDownloadCache;
import com.torbenia.wwdz.wwdznet.download.cache.WwdzFileDownloadCache;
import com.torbenia.wwdz.wwdznet.download.callback.WwdzCallbackDispatcher;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载调度全局调度入口，单例
 */
public final class WwdzDownloadCore implements LifecycleObserver {

    private final WwdzCallbackDispatcher callbacksDispatcher;
    private final WwdzDownloadCache cache;
    private final WwdzDispatcher dispatcher;

    public WwdzDownloadCore() {
        // Only requests whose tag is a WwdzDownloadRequest get the counting body. Other responses
        // pass through unchanged.
        Interceptor progressInterceptor = chain -> {
            Response response = chain.proceed(chain.request());
            if (chain.request().tag() instanceof WwdzDownloadRequest) {
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), (bytesRead, contentLength, done) -> {
                        }))
                        .build();
            }
            return response;
        };
        // Added as a network interceptor, so it sees each response as it comes off the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(progressInterceptor)
                .build();
        callbacksDispatcher = new WwdzCallbackDispatcher();
        cache = new WwdzFileDownloadCache();

        // Reads WwdzDownloadManager.sConfig while the instance is being built, so that config has
        // to be set before the first getInstance call.
        dispatcher = new WwdzDispatcher(client, callbacksDispatcher,
                cache, WwdzDownloadManager.sConfig.coreSize());

        // Registers this instance as an observer of the whole process lifecycle, not of one
        // screen.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The holder class is initialized on the first call, so the core and its HTTP client are
     * created lazily and exactly once by JVM class-init rules.
     */
    public static WwdzDownloadCore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static final class SingletonHolder {
        private static final WwdzDownloadCore INSTANCE = new WwdzDownloadCore();

        private SingletonHolder() {

        }
    }

    @MainThread
    public void cancelTask(WwdzDownloadRequest request) {
        WwdzDownloadManager.log("取消下载：" + request.url());
        dispatcher.cancelTask(request);
    }

    @MainThread
    public void enqueueTask(WwdzDownloadRequest request) {
        WwdzDownloadManager.log("入队下载：" + request.url());
        // The callback is registered before the task is submitted, so it is already in place when
        // the dispatcher reports on the request.
        callbacksDispatcher.addCallback(request, request.internalCallback());
        dispatcher.submitTask(request);
    }

    @MainThread
    public void removeCallback(WwdzDownloadRequest request) {
        callbacksDispatcher.removeCallback(request);
    }


    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }

    public static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody responseBody;
        private final ProgressListener progressListener;
        /**
         * Built once and reused, so every source() call hands out the same buffer and no bytes are
         * lost between readers.
         */
        private BufferedSource bufferedSource;

        public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
            this.responseBody = responseBody;
            this.progressListener = progressListener;
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                public long totalBytesRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // The running total adds nothing on end of stream, and the listener gets
                    // done=true exactly when read returns -1. For example, reads of 8192, 8192,
                    // 100 and then -1 report totals 8192, 16384, 16484 and 16484 with done=true.
                    // contentLength may be -1 when the server sends no length.
                    long bytesRead = super.read(sink, byteCount);
                    // read() returns the number of bytes read, or -1 if this source is exhausted.
                    totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                    progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }

}
