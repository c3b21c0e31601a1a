/*
 * Sets up the app-wide Glide instance. It applies a default request timeout, sizes the memory
 * cache and bitmap pool at 1.2 times the calculator's values for two screens, and uses a 500 MB
 * internal disk cache. ImageUrlBean models are routed through ImageUrlBeanLoader to produce
 * InputStreams. Manifest parsing is disabled, so no manifest-declared modules are merged.
 */
package com.torbenia.wwdz.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.torbenia.wwdz.image.okhttp.ImageUrlBeanLoader;

import java.io.InputStream;

public class GlideModuleConfig extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, GlideBuilder builder) {
        //设置加载超时时间
        builder.setDefaultRequestOptions(new RequestOptions().timeout(6000));
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(context);
        // For example, a 1080×1920 screen at 4 bytes per pixel is about 8.3 MB, so two screens ask
        // for about 16.6 MB before the calculator's memory cap.
        calculatorBuilder.setMemoryCacheScreens(2.0F);
        MemorySizeCalculator calculator = calculatorBuilder.build();
        //能缓存的大小是可以根据设备的最大可用运行内存来做适配的
        int memoryCacheSize = calculator.getMemoryCacheSize();
        // The int cast truncates: a 16,588,800-byte size becomes 19,906,560 bytes after scaling by
        // 1.2.
        int bitmapPoolSize = calculator.getBitmapPoolSize();
        // 设置Resource Cache
        builder.setMemoryCache(new LruResourceCache((int) (memoryCacheSize * 1.2)));
        // 设置Bitmap池大小
        builder.setBitmapPool(new LruBitmapPool((int) (bitmapPoolSize * 1.2)));
        // 设置磁盘缓存大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 524288000));
    }

    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull Glide glide, @NonNull Registry registry) {
        // replace drops any loaders already registered for ImageUrlBean to InputStream, so this
        // factory alone handles those loads.
        registry.replace(ImageUrlBean.class, InputStream.class, new ImageUrlBeanLoader.Factory());
    }
}
