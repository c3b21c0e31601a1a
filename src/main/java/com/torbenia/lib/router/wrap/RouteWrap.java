/*
 * Routes navigation through ARouter by path. The Activity and plain overloads build a Postcard
 * from the path, attach the bundle and let ARouter navigate. The Fragment overloads work
 * differently: they resolve the destination class themselves with LogisticsCenter.completion,
 * build an explicit Intent from it, and call the fragment's own startActivityForResult. The
 * three-argument fragment overloads pass an empty Bundle to the four-argument ones, so one path
 * builds each fragment intent.
 */
package com.torbenia.lib.router.wrap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * IRouter implemented with ARouter. Fragments start the target activity themselves, so the result
 * comes back to the fragment.
 */
public class RouteWrap implements IRouter {

    @Override
    public Object navigation(String path) {
        // The route's navigation result is returned uncast, so callers cast it to whatever type is
        // registered for the path.
        return ARouter.getInstance().build(path).navigation();
    }

    @Override
    public Object navigation(String path, Bundle bundle) {
        return ARouter.getInstance().build(path).with(bundle).navigation();
    }

    @Override
    public void navigation(Activity activity, int requestCode, String path) {
        ARouter.getInstance().build(path).navigation(activity, requestCode);
    }

    @Override
    public void navigation(Activity activity, int requestCode, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    @Override
    public void navigation(Fragment fragment, int requestCode, String path) {
        // Delegates with a fresh empty Bundle, so the intent is always built by the four-argument
        // overload.
        navigation(fragment, requestCode, path, new Bundle());
    }

    @Override
    public void navigation(Fragment fragment, int requestCode, String path, Bundle bundle) {
        // The fragment must be attached, because its activity is the Context for the explicit
        // intent.
        fragment.startActivityForResult(activityIntent(fragment.getActivity(), path, bundle), requestCode);
    }

    @Override
    public void navigation(android.app.Fragment fragment, int requestCode, String path) {
        navigation(fragment, requestCode, path, new Bundle());
    }

    @Override
    public void navigation(android.app.Fragment fragment, int requestCode, String path, Bundle bundle) {
        fragment.startActivityForResult(activityIntent(fragment.getActivity(), path, bundle), requestCode);
    }

    @Override
    public void navigation(Activity activity, String path, Bundle bundle, NavigationCallback callback) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, callback);
    }

    /**
     * Throws NoRouteFoundException when no activity is registered for path.
     */
    private static Intent activityIntent(Context context, String path, Bundle bundle) {
        Postcard postcard = ARouter.getInstance().build(path).with(bundle);
        // completion looks the path up in the route table and fills in the destination class and
        // extras; without it getDestination would not be set.
        LogisticsCenter.completion(postcard);
        // The explicit intent carries the postcard's extras, which include the bundle passed to
        // with.
        return new Intent(context, postcard.getDestination()).putExtras(postcard.getExtras());
    }
}
