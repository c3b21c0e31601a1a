/*
 * Turns each ImageUrlBean into the URL Glide fetches, appending processing parameters of the form
 * ?imageView2/mode/w/…/h/…/ignore-error/1/format/… according to global switches in
 * WwdzImage.sConfig. The target dimensions Glide passes in are rounded to steps of 50, so nearby
 * view sizes produce the same URL. The nested Factory builds the loader over an OkHttpUrlLoader
 * that uses the image client from OkHttpProvider, which downloads the rewritten URL. Any error
 * during rewriting falls back to the bean's unmodified URL.
 */
package com.torbenia.wwdz.image.okhttp;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.torbenia.wwdz.image.ImageUrlBean;
import com.torbenia.wwdz.image.WwdzImage;

import java.io.InputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 处理图像优化
 */
public class ImageUrlBeanLoader extends BaseGlideUrlLoader<ImageUrlBean> {

    private static final int SIZE_INTERVAL = 50;
    private static final boolean IGNORE_ERROR = true;
    public static final Map<String, String> HANDLE_IMAGE_URL = new ConcurrentHashMap<>();

    /**
     * 将 size 大小四舍五入到 50 的倍数，最小为 50
     */
    private int adjustmentSize(int size) {
        if (size < SIZE_INTERVAL) {
            size = SIZE_INTERVAL;
        }

        // Worked values: 30 becomes 50; 124 gives count 2 with remainder 24, below 25, so 100; 125
        // gives remainder 25, so 150.
        int count = size / SIZE_INTERVAL;
        int remainder = size % SIZE_INTERVAL;

        if (remainder < (SIZE_INTERVAL / 2)) {
            return count * SIZE_INTERVAL;
        } else {
            return (count + 1) * SIZE_INTERVAL;
        }
    }

    public ImageUrlBeanLoader(ModelLoader<GlideUrl, InputStream> concreteLoader) {
        super(concreteLoader);
    }

    @Override
    public String getUrl(ImageUrlBean imageUrlBean, int width, int height, Options options) {
        int sdkInt = Build.VERSION.SDK_INT;
        try {
            boolean enableHttp = WwdzImage.sConfig.enableHttp();
            boolean enableWebp = WwdzImage.sConfig.enableWebp();
            boolean enableResize = WwdzImage.sConfig.enableSize();

            // The bean's URL is returned unchanged only when all three switches are off. Any
            // single switch enables the rewrite below, and the ignore-error suffix is then always
            // added.
            boolean disable = !enableHttp && !enableWebp && !enableResize;
            // 是否禁用优化
            if (disable) {
                return imageUrlBean.getUrl();
            }

            String imageUrl = imageUrlBean.getUrl();
            // 跳过不需要处理的 url
            if (Utils.skipUrl(imageUrl)) {
                return imageUrl;
            }

            // Only the scheme is replaced; host, path and query are kept. A parse failure leaves
            // the previous URL in place, and rewriting continues.
            if (enableHttp) {
                try {
                    imageUrl = Uri.parse(imageUrl)
                            .buildUpon()
                            .scheme("http")
                            .build()
                            .toString();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            StringBuilder builder = new StringBuilder(String.format(Locale.CHINA, "%s?imageView2/%d",
                    imageUrl, imageUrlBean.getSizeMode()));

            // Width wins when both sizes are known. For width 0 and height 130 only /h/150 is
            // appended, while for width 320 and height 480 only /w/300 is appended.
            if (enableResize && (width > 0 || height > 0)) {

                int fixedWidth = 0;
                int fixedHeight = 0;

                if (width > 0) {
                    fixedWidth = adjustmentSize(width);
                } else {
                    fixedHeight = adjustmentSize(height);
                }

                if (fixedWidth > 0) {
                    builder.append("/w/").append(fixedWidth);
                }

                if (fixedHeight > 0) {
                    builder.append("/h/").append(fixedHeight);
                }
            }

            builder.append("/ignore-error/").append(IGNORE_ERROR ? 1 : 0);

            // 如果指定了格式，直接用指定格式
            if (!TextUtils.isEmpty(imageUrlBean.getFormat())) {
                // JELLY_BEAN_MR2 is API 18, the same bound as the webp branch. On an older device
                // an explicit format adds no format segment, and webp is not used in its place.
                if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    builder.append("/format/").append(imageUrlBean.getFormat());
                }
            }
            // 强制开启了 webp 转换，则按照 webp 格式
            else if (enableWebp && (sdkInt >= 18)) {
                builder.append("/format/webp");
            }
            return builder.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            WwdzImage.log("handle image url error: " + throwable.getMessage());
        }
        // Reached only after an exception; falling back to the original URL lets the image still
        // load without processing.
        return imageUrlBean.getUrl();
    }

    @Override
    public boolean handles(@NonNull ImageUrlBean imageUrlBean) {
        // Accepts every ImageUrlBean, so this loader never declines a bean it is offered.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<ImageUrlBean, InputStream> {

        @NonNull
        @Override
        public ModelLoader<ImageUrlBean, InputStream> build(@NonNull MultiModelLoaderFactory unused) {
            // The MultiModelLoaderFactory argument is ignored; each call builds a fresh loader
            // wrapping its own OkHttpUrlLoader.
            return new ImageUrlBeanLoader(
                new OkHttpUrlLoader(OkHttpProvider.providerImage()));
        }

        @Override
        public void teardown() {
            // no-op
        }
    }
}
