/*
 * Derives the string keys that tie tracking data to pages: getKey names an object by class and
 * identity hash, makeObjectKey finds the key tagged on the nearest enclosing page root, and
 * getViewName gives a readable view label.
 */
package com.torbenia.tracker.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.torbenia.tracker.R;

/**
 * 对象标识
 */
public class ObjectUtil {

    /**
     * 类名@对象哈希，同一对象不变
     */
    public static String getKey(Object obj) {
        if (obj == null) {
            return "";
        }
        return obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * view取所在页面的标识，其他对象取自身标识
     */
    public static String getKeyAuto(Object obj) {
        // A view resolves to its page's key, so a view and its page share one key.
        if (obj instanceof View) {
            return makeObjectKey((View) obj);
        }
        return getKey(obj);
    }

    /**
     * 1 Activity, 2 Fragment, 0 其他
     */
    public static int getObjectFlag(Object obj) {
        // Uses the same numbering as TrackPageData's pageType.
        if (obj instanceof Activity) {
            return 1;
        }
        if (obj instanceof Fragment) {
            return 2;
        }
        return 0;
    }

    /**
     * 向上查找页面根布局上记录的页面标识，找不到时为空
     */
    public static String makeObjectKey(View view) {
        Object current = view;
        // Checks the view itself first, then each parent, and ends with an empty key once the
        // parent chain leaves the View hierarchy.
        while (current instanceof View) {
            Object key = ((View) current).getTag(R.id.tag_object_value);
            if (key != null) {
                return key.toString();
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return "";
    }

    /**
     * view的id名，没有id时为类名
     */
    public static String getViewName(View view) {
        if (view.getId() != View.NO_ID) {
            try {
                // Generated ids with no resource entry throw here and fall back to the simple
                // class name.
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        return view.getClass().getSimpleName();
    }

    /**
     * 标记该次点击已手动上报，点击代理不再重复上报
     */
    public static void bindViewClickFlag(View view) {
        view.setTag(R.id.tag_view_click, Boolean.TRUE);
    }
}
