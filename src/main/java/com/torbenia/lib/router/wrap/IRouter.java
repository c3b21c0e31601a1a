/*
 * Declares navigation by route path in three forms, most with a variant that also takes a Bundle.
 * One returns an Object result. One starts a page for a result from an Activity, an androidx
 * Fragment or a framework Fragment. One navigates from an Activity with a NavigationCallback.
 */
package com.torbenia.lib.router.wrap;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * 按路由路径跳转
 */
public interface IRouter {

    Object navigation(String path);

    Object navigation(String path, Bundle bundle);

    void navigation(Activity activity, int requestCode, String path);

    void navigation(Activity activity, int requestCode, String path, Bundle bundle);

    void navigation(Fragment fragment, int requestCode, String path);

    void navigation(Fragment fragment, int requestCode, String path, Bundle bundle);

    /**
     * android.app.Fragment is the framework class, distinct from the androidx Fragment in the
     * overloads above, so both kinds of host can start a page for a result.
     */
    void navigation(android.app.Fragment fragment, int requestCode, String path);

    void navigation(android.app.Fragment fragment, int requestCode, String path, Bundle bundle);

    /**
     * The only overload that takes a NavigationCallback; it has no request code.
     */
    void navigation(Activity activity, String path, Bundle bundle, NavigationCallback callback);
}
