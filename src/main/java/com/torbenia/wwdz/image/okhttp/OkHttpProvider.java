/*
 * Creates a single shared OkHttpClient on first use, with ImageSizeCheckInterceptor added. The
 * getter is synchronized so that concurrent first calls still produce only one client.
 */
package com.torbenia.wwdz.image.okhttp;

import okhttp3.OkHttpClient;

/**
 * 图片加载使用的OkHttpClient
 */
public class OkHttpProvider {

    private static OkHttpClient imageClient;

    public static synchronized OkHttpClient providerImage() {
        if (imageClient == null) {
            imageClient = new OkHttpClient.Builder()
                    .addInterceptor(new ImageSizeCheckInterceptor())
                    .build();
        }
        return imageClient;
    }
}
