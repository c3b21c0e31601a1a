/*
 * Keeps one process-wide floating countdown view together with the url it was bound with. bindView
 * creates the view and attaches it to an activity's decor view only when none exists. unBindView
 * cancels the view and detaches it from a given activity, and isClose removes it when the stored
 * url contains the given one. Because the view is shared, a second bindView is ignored until one
 * of those two methods clears suspensionView.
 */
package com.torbenia.wwdz.common.view.floatview;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

public class FloatViewManager {

    private SuspensionView suspensionView;

    private String url="";

    /**
     * The instance is created when Holder is first loaded, which happens on the first call to
     * get().
     */
    public static FloatViewManager get() {
        return FloatViewManager.Holder.instance;
    }

    public static final class Holder {
        private static final FloatViewManager instance = new FloatViewManager();

        private Holder() {
        }
    }

    private FloatViewManager() {

    }

    public SuspensionView getSuspensionView() {
        return suspensionView;
    }

    public String getUrl() {
        return url;
    }

    public void setSuspensionView(SuspensionView suspensionView) {
        this.suspensionView = suspensionView;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void bindView(Activity activity, String url, Bundle bundle) {
        ViewGroup contentViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (contentViewGroup == null) {
            return;
        }
        if (suspensionView == null) {
            // The "15000" default applies only when the key is missing or maps to null; an
            // explicit empty string skips creation.
            String time = bundle.getString(BundleKey.TIME, "15000");
            if (!TextUtils.isEmpty(time)) {
                // If the time isn't a valid long the exception is swallowed, no view is created
                // and url stays unchanged.
                try {
                    long longTime = Long.parseLong(time);
                    suspensionView = new SuspensionView(activity);
                    suspensionView.setBundle(bundle);
                    suspensionView.startCountDown(longTime);
                    this.url = url;
                    // addView without params uses the ones SuspensionView set on itself in init,
                    // placing it bottom-right.
                    contentViewGroup.addView(suspensionView);
                } catch (Exception ignored) {
                }

            }
        }
    }

    public void unBindView(Activity activity) {
        ViewGroup contentViewGroup = (ViewGroup) activity.getWindow().getDecorView();
        if (contentViewGroup == null) {
            return;
        }
        if (suspensionView != null) {
            suspensionView.cancel();
            contentViewGroup.removeView(suspensionView);
            // Clearing the field lets the next bindView create a fresh view.
            suspensionView = null;
        }
    }

    public void isClose(String url) {
        if (!TextUtils.isEmpty(this.url) && !TextUtils.isEmpty(url)) {
            // This is a substring test: a stored "a/b?x=1" is closed by the argument "a/b".
            if (suspensionView != null && this.url.contains(url)) {
                // The view's current parent is used instead of an activity, so this works from
                // whichever screen the view is attached to.
                ViewGroup contentViewGroup = (ViewGroup) suspensionView.getParent();
                if (contentViewGroup == null) {
                    return;
                }
                if (suspensionView != null) {
                    suspensionView.cancel();
                    contentViewGroup.removeView(suspensionView);
                    this.url = "";
                    suspensionView = null;
                }
            }
        }
    }

}
