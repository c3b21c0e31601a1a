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

import f.f.a.c_2;
import f.f.a.d_2;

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
    public static c_2 get(@NonNull Context context) {
        return c_2.c(context);
    }

    /**
     * Returns the default photo cache directory.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return c_2.j(context);
    }

    /**
     * Replaces the Glide singleton with the given instance.
     *
     * @param glide the instance to use.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(c_2 glide) {
        c_2.p(glide);
    }

    /**
     * Returns the GlideRequests for the given framework fragment.
     */
    @NonNull
    @Deprecated
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // Each with() overload casts its result to GlideRequests. If the returned object is
        // another type, the cast throws ClassCastException.
        return (GlideRequests) c_2.z(fragment);
    }

    /**
     * Returns the GlideRequests for the given view.
     */
    @NonNull
    public static GlideRequests with(@NonNull View imageView) {
        return (GlideRequests) c_2.B(imageView);
    }

    /**
     * Returns the GlideRequests for the given FragmentActivity.
     */
    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity context) {
        return (GlideRequests) c_2.D(context);
    }

    /**
     * Returns the GlideRequests for the given fragment.
     */
    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) c_2.C(fragment);
    }

    /**
     * Returns the photo cache directory with the given name.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return c_2.k(context, cacheName);
    }

    /**
     * Returns the GlideRequests for the given activity.
     */
    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        // A FragmentActivity passed with its own static type reaches the FragmentActivity overload
        // instead of this one.
        return (GlideRequests) c_2.y(activity);
    }

    /**
     * Returns the GlideRequests for the given context.
     */
    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // Overloads are chosen at compile time by static type, so an Activity held in a Context
        // variable reaches this method, not the Activity or FragmentActivity overloads.
        return (GlideRequests) c_2.A(context);
    }

    /**
     * Initializes Glide with the given builder.
     *
     * @see #tearDown()
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull d_2 builder) {
        c_2.o(context, builder);
    }

    /**
     * Completely tears down the current glide instance.
     *
     * @see #init(Context, d_2)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        c_2.u();
    }

}
