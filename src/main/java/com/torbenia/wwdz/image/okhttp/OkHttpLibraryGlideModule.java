/*
 * Registers a Glide library module that sends every GlideUrl-to-InputStream load through OkHttp,
 * using the shared image client.
 */
package com.torbenia.wwdz.image.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

public final class OkHttpLibraryGlideModule extends LibraryGlideModule {

    /**
     * replace removes any loaders already registered for GlideUrl to InputStream and installs only
     * this factory, so these models never use Glide's default network stack.
     */
    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull Glide glide,
                                   @NonNull Registry registry) {
        // GlideUrl models are loaded as InputStream through OkHttpUrlLoader, using the image client
        // from OkHttpProvider.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkHttpProvider.providerImage()));
    }
}
