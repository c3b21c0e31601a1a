/*
 * Sends one-off JSON requests over its own lazily built OkHttp client, apart from the
 * factory-built services of WwdzServiceManager. sendGetRequest and sendPostRequest prefix the
 * static baseUrl and pass to sendPureRequest, which serializes the payload, builds the request and
 * enqueues it. Results reach OnPureNetCallback on an OkHttp worker thread: transport and status
 * failures as ERROR_HTTP, read, parse or callback exceptions as ERROR_LOCAL_CATCH, and a String
 * response type gets the raw body. setBaseUrl should run before the first call.
 */
package com.torbenia.wwdz.wwdznet;

import androidx.collection.SimpleArrayMap;

import com.torbenia.lib.router.util.Urls;
import com.torbenia.wwdz.wwdznet.intercept.CommonParamsInterceptor;
import com.torbenia.wwdz.wwdznet.intercept.DynamicTimeoutInterceptor;
import com.torbenia.wwdz.wwdznet.normal.OnPureNetCallback;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WwdzPureServiceManager {
    /**
     * Prefix for every URL built by sendGetRequest and sendPostRequest; sendPureRequest itself
     * uses its url argument as given.
     */
    public static String baseUrl;
    /**
     * Built on the first sendPureRequest and reused afterwards, so its timeouts and interceptors
     * are fixed at that moment.
     */
    private static OkHttpClient client;

    /**
     * The context is read from WwdzServiceManager when the client is built, so it is null if
     * initClient has not yet run by then.
     */
    private static OkHttpClient createPureOkHttp() {
        return new OkHttpClient.Builder()
                .connectTimeout(WwdzNetConstant.DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(WwdzNetConstant.DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WwdzNetConstant.DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new DynamicTimeoutInterceptor())
                .addInterceptor(new CommonParamsInterceptor(WwdzServiceManager.getInstance().getContext(), false))
                .build();
    }


    public static <T> void sendGetRequest(String url, SimpleArrayMap<String, String> params, OnPureNetCallback<T> onPureNetCallback) {
        // With null or empty params the URL is just baseUrl + url; otherwise Urls.addParam appends
        // the pairs.
        url = params == null || params.isEmpty() ? baseUrl + url : Urls.addParam(baseUrl + url, params);
        sendPureRequest("get", url, null, onPureNetCallback);
    }

    public static <T> void sendPostRequest(String url, Object data, OnPureNetCallback<T> onPureNetCallback) {
        sendPureRequest("post", baseUrl + url, data, onPureNetCallback);
    }

    public static <T> void sendPureRequest(String type, String url, Object data, OnPureNetCallback<T> onPureNetCallback) {
        // A String payload is sent verbatim, any other object is serialized with Gson, and null
        // leaves an empty body.
        String dataStr = "";
        if (data != null) {
            if (data instanceof String) {
                dataStr = data.toString();
            } else {
                dataStr = GsonUtils.toJson(data);
            }
        }
        if (client == null) {
            client = createPureOkHttp();
        }

        Request request = null;
        // The JSON body is created for every type but attached only to a POST.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), dataStr);
        // Matched ignoring case, so "POST" behaves like "post"; only "post" and "get" build a
        // request.
        if (type.equalsIgnoreCase("post")) {
            request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
        } else if (type.equalsIgnoreCase("get")) {
            request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
        }

        // enqueue returns at once; both callbacks below run on an OkHttp background thread, not
        // the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors, timeouts and cancellations arrive here as ERROR_HTTP with the
                // original IOException.
                if (onPureNetCallback != null) {
                    onPureNetCallback.onFailure(WwdzNetErrorType.ERROR_HTTP, e);
                }
                LogUtils.d("WwdzNet","onFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody respbody = response.body();

                try {
                    // Any status outside 200–299, e.g. 404, is reported as ERROR_HTTP with the
                    // message "HTTP 404"; the response is closed first to release the connection.
                    if (!response.isSuccessful()) {
                        response.close();
                        if (onPureNetCallback != null) {
                            onPureNetCallback.onFailure(WwdzNetErrorType.ERROR_HTTP, new IOException("HTTP " + response.code()));
                        }
                        return;
                    }

                    if (respbody == null) {
                        if (onPureNetCallback != null) {
                            onPureNetCallback.onFailure(WwdzNetErrorType.ERROR_HTTP, new NullPointerException("ResponseBody is null"));
                        }
                        return;
                    }
                    // string() reads the whole body into memory and can be called only once.
                    String bodyStr = respbody.string();
                    LogUtils.d("WwdzNet","body:"+bodyStr);
                    if (onPureNetCallback != null) {
                        //判断是否是string
                        Type responseType = onPureNetCallback.getResponse();
                        // Class.toString() for String.class is "class java.lang.String", so a
                        // callback typed on String gets the raw body and Gson is skipped.
                        if (responseType != null && responseType.toString().equalsIgnoreCase("class java.lang.String")) {
                            onPureNetCallback.onSuccess(bodyStr);
                            return;
                        }

                        onPureNetCallback.onSuccess(GsonUtils.jsonToData(bodyStr, onPureNetCallback.getResponse()));
                    }

                } catch (Exception e) {
                    if (onPureNetCallback != null) {
                        onPureNetCallback.onFailure(WwdzNetErrorType.ERROR_LOCAL_CATCH, e);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Static and shared by all callers; takes effect for the next sendGetRequest or
     * sendPostRequest.
     */
    public static void setBaseUrl(String baseUrl) {
        WwdzPureServiceManager.baseUrl = baseUrl;
    }
}
