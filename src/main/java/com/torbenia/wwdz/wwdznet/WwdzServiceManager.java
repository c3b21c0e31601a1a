/*
 * Serves as the process-wide entry point to the network layer: initClient configures the client
 * factory and stores the adapter, environment and application context, after which create() hands
 * out cached service instances. downLoadFile and downLoadFileSync fetch a URL with the factory's
 * OkHttp client and write the body to a local file, reporting through a WwdzObserver or a boolean.
 * postSimpleRequest posts a wrapped payload to a given path, returns the raw JSON, and notifies
 * the adapter's net watcher on both success and failure. Other classes read the stored context
 * too, such as WwdzPureServiceManager when building its client.
 */
package com.torbenia.wwdz.wwdznet;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetRequest;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.normal.SimplePostNetCallback;
import com.torbenia.wwdz.wwdznet.normal.WwdzNetService;
import com.torbenia.wwdz.wwdznet.retrofit.RetrofitClientFactory;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.exception.ExceptionReason;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import com.blankj.utilcode.util.FileIOUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class WwdzServiceManager {
    /**
     * Service instances keyed by the interface's fully qualified class name; each is built once by
     * the factory and then reused.
     */
    private Map<String, Object> serviceMap;
    private WwdzNetClientFactory factory;
    /**
     * Volatile and written after the adapter, context and environment in initClient, so a thread
     * that reads true also sees those fields.
     */
    private volatile boolean isInit;
    private Context context;
    private WwdzNetAdapter wwdzNetAdapter;
    private WwdzNetConfigCallback wwdzNetConfigCallback;
    private boolean needPrivacyParams = true;
    private WwdzNetEnv wwdzNetEnv;

    private WwdzServiceManager() {
        this.factory = new RetrofitClientFactory();
        serviceMap = new ConcurrentHashMap<>();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and class initialization
     * guarantees it happens once even under concurrent calls.
     */
    public static class SingletonHolder {
        private final static WwdzServiceManager INSTANCE = new WwdzServiceManager();

        private SingletonHolder() {
        }
    }

    public static WwdzServiceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void initClient(Context context, WwdzNetAdapter wwdzNetAdapter, WwdzNetEnv wwdzNetEnv) {
        initClient(context, wwdzNetAdapter, wwdzNetEnv, false);
    }

    /**
     * The factory and this class both keep the application context rather than the one passed in.
     * Calling it again leaves services already cached by create() in place.
     */
    public void initClient(Context context, WwdzNetAdapter wwdzNetAdapter, WwdzNetEnv wwdzNetEnv, boolean debug) {
        factory.initClent(context.getApplicationContext(), wwdzNetEnv);
        this.wwdzNetAdapter = wwdzNetAdapter;
        this.context = context.getApplicationContext();
        this.wwdzNetEnv = wwdzNetEnv;
        isInit = true;
        RetrofitClientFactory.setWatcherEnable(wwdzNetAdapter.watcherEnable());
        // debug true maps to log level 1, false to 0.
        LogUtils.setLogLevel(debug ? 1 : 0);
    }

    /**
     * Throws IllegalStateException (message: network library not initialized) before initClient
     * has run; returns null for a null class.
     */
    public <T> T create(final Class<T> service) {
        if (!isInit) {
            throw new IllegalStateException("未初始化网络库");
        }
        if (service == null) {
            return null;
        }
        final String key = service.getName();
        // A repeated call for the same interface returns the first instance, e.g.
        // create(WwdzNetService.class) twice yields the same object.
        if (serviceMap.containsKey(key)) {
            return (T) serviceMap.get(key);
        } else {
            final T newService = factory.create(service);
            serviceMap.put(key, newService);
            return newService;
        }
    }

    public void downLoadFile(String url, final String localPath, final WwdzObserver<WwdzNetResponse> wwdzObserver) {
        if (factory == null) {
            return;
        }
        // Passes the context and environment last stored by initClient or modifyEnv.
        okhttp3.OkHttpClient client = factory.getOkHttpClient(context, wwdzNetEnv);
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Exceptions thrown by the observer are caught so they do not escape into OkHttp's
                // callback thread.
                try {
                    if (wwdzObserver != null) {
                        wwdzObserver.onFailure(WwdzNetErrorType.ERROR_HTTP, null);
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                WwdzNetResponse wwdzNetResponse = new WwdzNetResponse();
                // Only a 2xx response whose body is read and written takes the success path; every
                // other case falls through to the failure block below.
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        byte[] bodyBytes = null;
                        try {
                            // bytes() loads the whole file into memory before writing; a read
                            // error leaves bodyBytes null and counts as a failed save.
                            bodyBytes = body.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        boolean savedSuccess = bodyBytes != null && FileIOUtils.writeFileFromBytesByStream(localPath, bodyBytes);
                        if (savedSuccess) {
                            if (wwdzObserver != null) {
                                // 1001 marks a saved file; the failure path below uses 999 with
                                // ERROR_BUSINESS, even for an HTTP error status.
                                wwdzNetResponse.setCode(1001);
                                try {
                                    wwdzObserver.onSuccess(wwdzNetResponse);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return;
                        }
                    }
                }
                // Closed only on failure paths; the success path returns above once the body has
                // been fully read.
                if (response != null) {
                    response.close();
                }
                if (wwdzObserver != null) {

                    wwdzNetResponse.setCode(999);
                    try {
                        wwdzObserver.onFailure(WwdzNetErrorType.ERROR_BUSINESS, wwdzNetResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Blocking call; on Android it must not run on the main thread. Network errors surface as
     * IOException. The method returns true only when a successful response body was saved.
     */
    public boolean downLoadFileSync(String url, final String localPath) throws IOException {
        if (factory == null) {
            return false;
        }
        okhttp3.OkHttpClient client = factory.getOkHttpClient(context, wwdzNetEnv);
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        Response response = call.execute();
        // A non-2xx status is treated like a missing body, so it falls through to close the
        // response and return false.
        ResponseBody body = response.isSuccessful() ? response.body() : null;
        if (body != null) {
            byte[] bodyBytes = body.bytes();
            return FileIOUtils.writeFileFromBytesByStream(localPath, bodyBytes);
        }
        response.close();
        return false;
    }

    public Context getContext() {
        return context;
    }

    public WwdzNetAdapter getWwdzNetAdapter() {
        // Throws NullPointerException with this message until initClient has stored an adapter.
        Objects.requireNonNull(wwdzNetAdapter, "wwdzNetAdapter is null");
        return wwdzNetAdapter;
    }

    public WwdzNetConfigCallback getWwdzNetConfigCallback() {
        if (wwdzNetConfigCallback == null) {
            // Installs a no-op callback lazily so callers never receive null, even after
            // setWwdzNetConfigCallback(null).
            wwdzNetConfigCallback = version -> {
            };
        }
        return wwdzNetConfigCallback;
    }

    public boolean isNeedPrivacyParams() {
        return needPrivacyParams;
    }

    public void postSimpleRequest(Context context, String path, Object data, SimplePostNetCallback simplePostNetCallback) {
        WwdzNetRequest request = new WwdzNetRequest();
        request.setData(data);
        // Strips a single leading slash, e.g. "/user/info" becomes "user/info", while "//a"
        // becomes "/a".
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            path = path.substring(1);
        }
        final String pathFinal = path;
        // Goes through create(), so initClient must have run or IllegalStateException is thrown
        // here.
        getInstance().create(WwdzNetService.class)
                .postSimpleRequest(path, request)
                .subscribe(new DisposableObserver<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("WwdzNet", "onError postSimpleRequest");
                        // Defaults for non-HTTP errors such as timeouts; an HttpException replaces
                        // them, e.g. status 500 gives code 500 and a message ending in
                        // HttpErrorCode:500 and the HTTP reason text.
                        int code = 999;
                        String msg = "服务器开小差,请稍后重试";
                        if (e != null && e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            code = httpException.code();
                            msg = ExceptionReason.BAD_NETWORK.message + " HttpErrorCode:" + httpException.code() + " HttpErrorMsg:" + httpException.message();
                        }
                        if (simplePostNetCallback != null) {
                            simplePostNetCallback.onFailure(e, code, msg);
                        }

                        if (e != null) {
                            e.printStackTrace();
                        }
                        // The watcher is told of every error as ERROR_HTTP, with the stripped path
                        // and success set to false.
                        WwdzObserverWatcher wwdzObserverWatcher = WwdzServiceManager.getInstance().getWwdzNetAdapter().getNetWatcher();
                        if (wwdzObserverWatcher != null) {
                            WwdzNetResponse wwdzNetResponse = new WwdzNetResponse();
                            wwdzNetResponse.setApiPath(pathFinal);
                            wwdzNetResponse.setSuccess(false);
                            wwdzObserverWatcher.onFailure(WwdzNetErrorType.ERROR_HTTP, wwdzNetResponse, e);
                        }
                        if (!isDisposed()) {
                            dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Set before onSuccess runs, so an exception from the callback or the
                        // watcher does not also produce onFailure; only a failure to read the body
                        // does.
                        boolean successDelivered = false;
                        try {
                            String json = body.string();
                            if (simplePostNetCallback != null) {
                                successDelivered = true;
                                simplePostNetCallback.onSuccess(json);
                            }
                            WwdzObserverWatcher wwdzObserverWatcher = WwdzServiceManager.getInstance().getWwdzNetAdapter().getNetWatcher();
                            if (wwdzObserverWatcher != null) {
                                // The watcher gets the same JSON parsed into WwdzNetResponse,
                                // apart from the raw string given to the callback.
                                WwdzNetResponse wwdzNetResponse = WwdzGsonUtils.getBean(json, WwdzNetResponse.class);
                                wwdzObserverWatcher.onSuccess(wwdzNetResponse);
                            }
                            LogUtils.d("WwdzNet", "onNext postSimpleRequest body");
                            if (!isDisposed()) {
                                dispose();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            if (simplePostNetCallback != null && !successDelivered) {
                                simplePostNetCallback.onFailure(e, 999, "服务器开小差,请稍后重试");
                            }
                        }
                    }
                });

    }

    /**
     * Updates the factory and the stored context and environment; services already in serviceMap
     * are not rebuilt, so create() keeps returning them.
     */
    public void modifyEnv(Context context, WwdzNetEnv wwdzNetEnv) {
        factory.modifyEnv(context, wwdzNetEnv);
        this.context = context.getApplicationContext();
        this.wwdzNetEnv = wwdzNetEnv;
    }

    public void setWwdzNetConfigCallback(WwdzNetConfigCallback wwdzNetConfigCallback) {
        this.wwdzNetConfigCallback = wwdzNetConfigCallback;
    }

    public void setNeedPrivacyParams(boolean needPrivacyParams) {
        this.needPrivacyParams = needPrivacyParams;
    }

    public WwdzNetEnv getWwdzNetEnv() {
        return wwdzNetEnv;
    }
}
