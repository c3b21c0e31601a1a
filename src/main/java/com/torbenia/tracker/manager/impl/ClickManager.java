/*
 * Walks an Activity's decor view or a Fragment's root view depth-first and wraps each clickable
 * view it reaches in a TrackViewClickAccessibilityDelegate, so that delegate class can report its
 * clicks. Each delegate carries the page key from ObjectUtil.getKey and the view name from
 * ObjectUtil.getViewName. Subtrees tagged with another page's key are left alone, so each page's
 * hook claims only its own views. It sees only the views present at call time, so views added
 * later are wrapped only if doHook runs again.
 */
package com.torbenia.tracker.manager.impl;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.R;
import com.torbenia.tracker.annotation.IgnoreViewClick;
import com.torbenia.tracker.impl.TrackViewClickAccessibilityDelegate;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.manager.IClickManager;
import com.torbenia.tracker.utils.ObjectUtil;

/**
 * 给页面内可点击的view包装点击代理，实现点击全埋点
 */
public class ClickManager implements IClickManager {

    @Override
    public void doHook(Activity activity) {
        hook(activity.getWindow().getDecorView(), ObjectUtil.getKey(activity));
    }

    @Override
    public void doHook(Fragment fragment) {
        // getView is null before the Fragment's view exists, and in that case hook returns at
        // once.
        hook(fragment.getView(), ObjectUtil.getKey(fragment));
    }

    /**
     * 深度遍历，跳过列表、自行埋点的view和属于其他页面(Fragment)的布局
     */
    private void hook(View view, String objectKey) {
        // Returning here also skips every descendant, so a RecyclerView's items and the children
        // of self-tracking or annotated views are never wrapped.
        if (view == null || view instanceof RecyclerView || view instanceof IViewDataTrack
                || view.getClass().getAnnotation(IgnoreViewClick.class) != null) {
            return;
        }
        Object pageKey = view.getTag(R.id.tag_object_value);
        // A root tagged for another page, such as a nested Fragment's layout, stops the walk;
        // untagged views count as part of the current page.
        if (pageKey != null && !TextUtils.equals(pageKey.toString(), objectKey)) {
            return;
        }
        if (view.isClickable() || view.isLongClickable() || view.hasOnClickListeners()) {
            View.AccessibilityDelegate accessibilityDelegate = null;
            boolean hooked = false;
            // getAccessibilityDelegate exists only from API 29; below that the old delegate is
            // passed as null and a new tracking delegate is set on every hook.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                accessibilityDelegate = view.getAccessibilityDelegate();
                if (accessibilityDelegate instanceof TrackViewClickAccessibilityDelegate) {
                    hooked = true;
                }
            }
            if (!hooked) {
                view.setAccessibilityDelegate(new TrackViewClickAccessibilityDelegate(objectKey,
                        ObjectUtil.getViewName(view), null, accessibilityDelegate));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                hook(parent.getChildAt(i), objectKey);
            }
        }
    }
}
