package com.torbenia.wwdz.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import f.f.a.g_2;
import f.f.a.m.h_2;
import f.f.a.m.m;

import java.io.File;
import java.net.URL;

/**
 * Every builder this class hands out is typed as GlideRequest, so callers reach GlideOptions
 * methods without casting.
 */
public class GlideRequests extends g_2 {

    public GlideRequests(@NonNull f.f.a.c_2 glide,
                         @NonNull h_2 lifecycle,
                         @NonNull m requestManagerTreeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull f.f.a.p.g_2 toSet) {
        // Options that are not already GlideOptions are copied into a new GlideOptions, so the
        // stored options are always of that subclass.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public GlideRequests applyDefaultRequestOptions(@NonNull f.f.a.p.g_2 requestOptions) {
        // The cast throws ClassCastException if the superclass returns anything other than a
        // GlideRequests.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // The narrowing casts in the methods below succeed only if the superclass gets its
        // builders from this method; otherwise they throw ClassCastException.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<f.f.a.l.m.g.c_2> asGif() {
        return (GlideRequest<f.f.a.l.m.g.c_2>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    public GlideRequests setDefaultRequestOptions(@NonNull f.f.a.p.g_2 requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Bitmap bitmap) {
        // These Object-returning overloads forward to the numbered load_N methods, so the value is
        // a GlideRequest<Drawable> at runtime while the inherited signature is kept.
        return load_2(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Drawable drawable) {
        return load_3(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Uri uri) {
        return load_5(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable File file) {
        return load_6(file);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return load_7(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable Object model) {
        return load_10(model);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable String string) {
        return load_4(string);
    }

    @CheckResult
    @Override
    @Deprecated
    public Object load(@Nullable URL url) {
        return load_8(url);
    }

    @NonNull
    @CheckResult
    @Override
    public Object load(@Nullable byte[] model) {
        return load_9(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_2(@Nullable Bitmap bitmap) {
        // Only the GlideRequest type is checked at runtime; the Drawable type argument is an
        // unchecked cast.
        return (GlideRequest<Drawable>) super.load_2(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_3(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load_3(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_4(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load_4(string);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_5(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load_5(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_6(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load_6(file);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_7(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load_7(resourceId);
    }

    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<Drawable> load_8(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load_8(url);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_9(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load_9(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load_10(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load_10(model);
    }
}
