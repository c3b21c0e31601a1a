package com.torbenia.wwdz.wwdznet;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client and the service instances for one environment.
 */
public interface WwdzNetClientFactory {

    void initClent(Context context, WwdzNetEnv wwdzNetEnv);

    void modifyEnv(Context context, WwdzNetEnv wwdzNetEnv);

    OkHttpClient getOkHttpClient(Context context, WwdzNetEnv wwdzNetEnv);

    <T> T create(Class<T> service);
}
