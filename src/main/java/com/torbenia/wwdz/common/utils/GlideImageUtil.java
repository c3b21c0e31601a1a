package com.torbenia.wwdz.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.torbenia.wwdz.common.AppUtil;

import f.f.a.c_2;
import f.f.a.p.f_2;
import f.f.a.p.g_2;
import f.f.a.p.j.h_2;

@Deprecated
public class GlideImageUtil {
    private static final String TAG = "GlideImageUtil";

    /**
     * Created on first use. The instance holds no state of its own.
     */
    private static GlideImageUtil instance;

    public static GlideImageUtil getInstance() {
        if (instance == null) {
            instance = new GlideImageUtil();
        }
        return instance;
    }

    /**
     * A null context or a finishing Activity is replaced by the application context, so an
     * Activity that is going away is never passed on.
     */
    public f.f.a.g_2 with(Context context) {
        if (context == null) {
            return c_2.A(AppUtil.get().getApplication());
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return c_2.A(AppUtil.get().getApplication());
            } else {
                return c_2.A(context);
            }
        } else {
            return c_2.A(context);
        }
    }

    public void asBitmap(Context context, String url, ImageView imageView, g_2 options) {
        with(context)
                .asBitmap()
                .load_5(url)
                .apply(options)
                .into(imageView);
    }

    public void asBitmap(Context context, @DrawableRes int resId, ImageView imageView, g_2 options) {
        with(context)
                .asBitmap()
                .load_8(resId)
                .apply(options)
                .into(imageView);
    }

    public void asBitmapCallBack(Context context, String url, h_2<Bitmap> listener) {
        with(context)
                .asBitmap()
                .load_5(url)
                .into(listener);
    }

    public void asBitmap(Context context, String url, g_2 options, h_2<Bitmap> listener) {
        with(context)
                .asBitmap()
                .load_5(url)
                .apply(options)
                .into(listener);
    }

    public void asBitmap(Context context, String url, g_2 options, f_2<Bitmap> loadListener) {
        // Integer.MIN_VALUE loads the image at its original size
        with(context)
                .asBitmap()
                .load_5(url)
                .apply(options)
                .listener(loadListener)
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public void asBitmap(Context context, Uri uri, ImageView imageView, g_2 options) {
        with(context)
                .asBitmap()
                .load_6(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Uses the ImageView's own context directly and skips the finishing-Activity fallback in
     * with().
     */
    public static void loadImg(ImageView imageView, String url) {
        c_2.A(imageView.getContext())
                .load_4(url)
                .into(imageView);
    }
}
