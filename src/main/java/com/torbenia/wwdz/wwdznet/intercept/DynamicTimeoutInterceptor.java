/*
 * Applies per-path connect, read and write timeouts from the NetConfig registered for the
 * request's encoded path. It reports failed calls through WwdzSuperWatcher.
 */
package com.torbenia.wwdz.wwdznet.intercept;

import com.torbenia.wwdz.wwdznet.WwdzNetConstant;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzSuperWatcher;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态超时时间 Interceptor
 */
public class DynamicTimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String apiPath = request.url().encodedPath();

        NetConfig netConfig = WwdzNetConstant.wwdzNetConfigHashMap.get(apiPath);

        try {
            Response proceed = null;
            // NetConfig timeouts are read as milliseconds. Paths without a config keep the
            // client's default timeouts.
            if(netConfig != null){
                proceed = chain
                        .withConnectTimeout(netConfig.connectTimeout(), TimeUnit.MILLISECONDS)
                        .withReadTimeout(netConfig.readTimeout(), TimeUnit.MILLISECONDS)
                        .withWriteTimeout(netConfig.writeTimeout(), TimeUnit.MILLISECONDS)
                        .proceed(request);
            }else{
                proceed = chain.proceed(request);
            }
            if(proceed != null && !proceed.isSuccessful()){
                // Any non-2xx response is reported, and the response is still returned to the
                // caller.
                WwdzSuperWatcher.uploadHttpError(apiPath, proceed);
            }
            return proceed;
        }catch (Exception e){
            // An exception is reported with a null response and then rethrown unchanged, so
            // callers still see the failure.
            WwdzSuperWatcher.uploadHttpError(apiPath, null);
            throw e;
        }
    }
}
