/*
 * Holds one process-wide OkHttpClient behind a lazily created singleton. The client is built on
 * the first getOkHttpClient call with 10-second connect, read and write timeouts and four
 * interceptors that run in the order added: dynamic timeout, common parameters, request handling,
 * then response headers.
 */
package com.torbenia.wwdz.wwdznet.retrofit;

import android.content.Context;

import com.torbenia.wwdz.wwdznet.intercept.CommonParamsInterceptor;
import com.torbenia.wwdz.wwdznet.intercept.DynamicTimeoutInterceptor;
import com.torbenia.wwdz.wwdznet.intercept.ResponseHeaderInterceptor;
import com.torbenia.wwdz.wwdznet.intercept.WwdzRequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class WwdzHttpClient {

        private OkHttpClient okHttpClient;

        /**
         * The holder defers creating INSTANCE until getInstance first touches it, and JVM class
         * initialisation guarantees a single instance.
         */
        public static class SingletonHolder {
        private static final WwdzHttpClient INSTANCE = new WwdzHttpClient();

        private SingletonHolder() {}
    }

        public static WwdzHttpClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

        private OkHttpClient createOkHttp(Context context, boolean isDebug) {

            return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new DynamicTimeoutInterceptor())
                .addInterceptor(new CommonParamsInterceptor(context, isDebug))
                .addInterceptor(new WwdzRequestInterceptor())
                .addInterceptor(new ResponseHeaderInterceptor())
                .build();
    }

        /**
         * Synchronized so that concurrent first calls build only one client; the context and
         * isDebug passed on later calls are ignored because the cached client is returned.
         */
        public synchronized OkHttpClient getOkHttpClient(Context context, boolean isDebug) {
        if (okHttpClient == null) {
            okHttpClient = createOkHttp(context, isDebug);
        }
        return okHttpClient;
    }
}
