/*
 * Adapts the customer-service SDK's UnicornImageLoader to Glide: only asynchronous loads are
 * served, each decoded to a Bitmap and handed to the SDK listener.
 */
package com.torbenia.wwdz.account.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服的图片加载（Glide）
 */
public class QyImageLoader implements UnicornImageLoader {
    private final Context context;

    public QyImageLoader(Context context) {
        // Keeping the application context stops the loader from holding a caller's Activity.
        this.context = context.getApplicationContext();
    }

    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // No synchronous load is offered; callers always get null.
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        if (width <= 0 || height <= 0) {
            // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so if either size is 0 or less,
            // e.g. 0 by 300, both become original size.
            width = height = Integer.MIN_VALUE;
        }
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // No throwable is passed to the listener on failure.
                    listener.onLoadFailed(null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
