/*
 * Attaches and detaches extra views on an activity's window decor view or inside a fragment's root
 * view, through one shared instance. Each method first looks up the container and does nothing if
 * it is null; otherwise it adds or removes views directly on that container. To remove a view, the
 * caller must pass the same view object that it passed when binding.
 */
package com.torbenia.wwdz.common.global;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FloatViewManager {
    private FloatViewManager() {

    }

    /**
     * Returns the instance built when the holder class initializes, which the JVM does once, on
     * the first call.
     */
    public static FloatViewManager get() {
        return Holder.instance;
    }

    public static final class Holder {
        private static final FloatViewManager instance = new FloatViewManager();

        private Holder() {
        }
    }

    public void bindView(Activity activity, View view) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        decorView.addView(view);
    }

    public void unBindAllView(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        // Clears every child of the decor view, not only the views that were added through this
        // class.
        decorView.removeAllViews();
    }

    public void unBindView(Activity activity, View view) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        decorView.removeView(view);
    }

    public void bindView(Fragment fragment, View view) {
        // getView() is null before the fragment's view exists and after it is destroyed, so the
        // fragment overloads then do nothing.
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        if (viewGroup == null) {
            return;
        }
        viewGroup.addView(view);
    }

    public void unBindAllView(Fragment fragment) {
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        if (viewGroup == null) {
            return;
        }
        viewGroup.removeAllViews();
    }

    public void unBindView(Fragment fragment, View view) {
        ViewGroup viewGroup = (ViewGroup) fragment.getView();
        if (viewGroup == null) {
            return;
        }
        viewGroup.removeView(view);
    }
}
