/*
 * Holds a single GlideModuleConfig and forwards Glide's setup calls to it. The WebP and OkHttp
 * library modules register before the app module registers its own components. It also supplies a
 * factory that makes every RequestManager a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.WebpGlideLibraryModule;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.torbenia.wwdz.image.GlideModuleConfig;
import com.torbenia.wwdz.image.GlideRequests;
import com.torbenia.wwdz.image.okhttp.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's module (GlideModuleConfig) next to the
 * checked-in GlideApp/GlideRequests: Glide finds it by this name, applies the module's options,
 * registers the library modules and the module's components, and makes GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * One instance is shared by applyOptions, registerComponents and isManifestParsingEnabled, so
     * any state the config keeps carries across those calls.
     */
    private final GlideModuleConfig appGlideModule = new GlideModuleConfig();

    /**
     * The Context argument is not used here.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Library modules run first and the app module last, so the app module's components are
        // added to the registry after the WebP and OkHttp ones.
        new WebpGlideLibraryModule().registerComponents(context, glide, registry);
        new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest parsing follows the app module's own setting.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // No module class is excluded; both library modules above are always registered.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Each call makes a new GlideRequests, so every request manager built through this
                // factory is that typed subclass.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
