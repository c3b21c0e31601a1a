package com.torbenia.wwdz.wwdznet.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetClientFactory;
import com.torbenia.wwdz.wwdznet.WwdzNetEnv;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on the shared WwdzHttpClient, with Gson bodies and Observable returns, each
 * wrapped in a WwdzRetrofitProxy.
 */
public class RetrofitClientFactory implements WwdzNetClientFactory {
    private static boolean watcherEnable = true;
    private Retrofit retrofit;

    public static void setWatcherEnable(boolean enable) {
        watcherEnable = enable;
    }

    @Override
    public void initClent(Context context, WwdzNetEnv wwdzNetEnv) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(wwdzNetEnv))
                .client(getOkHttpClient(context, wwdzNetEnv))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The back end's stand-in (system property wwdz.server, set by stubs/server) wins over the env's url.
     */
    public static String baseUrl(WwdzNetEnv wwdzNetEnv) {
        String stubUrl = Builder.getStubUrl();
        return TextUtils.isEmpty(stubUrl) ? wwdzNetEnv.url : stubUrl + "/";
    }

    /**
     * Only a new Retrofit with the env's base url; services created before keep the old one.
     */
    @Override
    public void modifyEnv(Context context, WwdzNetEnv wwdzNetEnv) {
        initClent(context.getApplicationContext(), wwdzNetEnv);
    }

    /**
     * Mock headers are allowed outside RELEASE.
     */
    @Override
    public OkHttpClient getOkHttpClient(Context context, WwdzNetEnv wwdzNetEnv) {
        return WwdzHttpClient.getInstance().getOkHttpClient(context, wwdzNetEnv != WwdzNetEnv.RELEASE);
    }

    @Override
    public <T> T create(Class<T> service) {
        return (T) WwdzRetrofitProxy.newWwdzProxy(retrofit.create(service), watcherEnable);
    }
}
