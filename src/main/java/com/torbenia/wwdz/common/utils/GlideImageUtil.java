/*
 * A singleton, created on first use, that sends Glide loads for URLs, resource IDs and URIs into
 * ImageViews, targets or listeners. It picks the RequestManager through with(). with() falls back
 * to the application-scoped Glide when the context is null or is a finishing Activity, so the
 * request is not tied to that screen. The asBitmap overloads decode as Bitmap and apply the given
 * RequestOptions; asBitmapCallBack applies none. The static loadImg bypasses with() and uses the
 * view's own context.
 */
package com.torbenia.wwdz.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.torbenia.wwdz.common.AppUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

@Deprecated
public class GlideImageUtil {
    private static final String TAG = "GlideImageUtil";

    private static GlideImageUtil instance;

    public static GlideImageUtil getInstance() {
        // Created on the first call and reused after that.
        if (instance == null) {
            instance = new GlideImageUtil();
        }
        return instance;
    }

    public com.bumptech.glide.RequestManager with(Context context) {
        if (context == null) {
            return Glide.with(AppUtil.get().getApplication());
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing Activity is swapped for the application context, whose requests are tied
            // to no Activity lifecycle.
            if (activity.isFinishing()) {
                return Glide.with(AppUtil.get().getApplication());
            } else {
                return Glide.with(context);
            }
        } else {
            // Any other context, such as a Service or the Application, goes straight to Glide,
            // which decides its scope.
            return Glide.with(context);
        }
    }

    public void asBitmap(Context context, String url, ImageView imageView, RequestOptions options) {
        with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void asBitmap(Context context, @DrawableRes int resId, ImageView imageView, RequestOptions options) {
        with(context)
                .asBitmap()
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * No options are applied; the decoded bitmap goes only to the given SimpleTarget.
     */
    public void asBitmapCallBack(Context context, String url, SimpleTarget<Bitmap> listener) {
        with(context)
                .asBitmap()
                .load(url)
                .into(listener);
    }

    public void asBitmap(Context context, String url, RequestOptions options, SimpleTarget<Bitmap> listener) {
        with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(listener);
    }

    /**
     * Nothing is shown on screen; the result is reached only through loadListener.
     */
    public void asBitmap(Context context, String url, RequestOptions options, RequestListener<Bitmap> loadListener) {
        // Integer.MIN_VALUE loads the image at its original size
        with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .listener(loadListener)
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public void asBitmap(Context context, Uri uri, ImageView imageView, RequestOptions options) {
        with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    public static void loadImg(ImageView imageView, String url) {
        // The view's context is used directly, so a finishing Activity is not redirected as it is
        // in with().
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }
}
