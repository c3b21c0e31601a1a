package com.torbenia.wwdz.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point for loading images through Glide with the app's generated GlideRequests.
 */
public final class GlideApp {
    /**
     * Only the static methods are usable; the class is final and never instantiated.
     */
    private GlideApp() {
    }

    /**
     * Returns the Glide singleton.
     *
     * @param context context used to obtain the instance
     */
    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Returns the default photo cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Replaces the Glide singleton with the given instance.
     *
     * @param glide the instance to use.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Returns the GlideRequests for the given framework fragment.
     */
    @NonNull
    @Deprecated
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Each with() overload casts its result to GlideRequests. If the returned object is
        // another type, the cast throws ClassCastException.
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Returns the GlideRequests for the given view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View imageView) {
        return (GlideRequests) Glide.with(imageView);
    }

    /**
     * Returns the GlideRequests for the given FragmentActivity.
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity context) {
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Returns the GlideRequests for the given fragment.
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * Returns the photo cache directory with the given name.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Returns the GlideRequests for the given activity.
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // A FragmentActivity passed with its own static type reaches the FragmentActivity overload
        // instead of this one.
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * Returns the GlideRequests for the given context.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Overloads are chosen at compile time by static type, so an Activity held in a Context
        // variable reaches this method, not the Activity or FragmentActivity overloads.
        return (GlideRequests) Glide.with(context);
    }

    /**
     * Initializes Glide with the given builder.
     *
     * @see #tearDown()
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Completely tears down the current glide instance.
     *
     * @see #init(Context, GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

}
