package com.torbenia.wwdz.image.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

import f.f.a.c_2;
import f.f.a.l.l.g_2;
import f.f.a.n.d_2;

import java.io.InputStream;

public final class OkHttpLibraryGlideModule extends d_2 {

    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull c_2 glide,
                                   @NonNull Registry registry) {
        // g_2 models are loaded as InputStream through OkHttpUrlLoader, using the image client
        // from OkHttpProvider.
        registry.u(g_2.class, InputStream.class,
                new OkHttpUrlLoader.Factory(OkHttpProvider.providerImage()));
    }
}
