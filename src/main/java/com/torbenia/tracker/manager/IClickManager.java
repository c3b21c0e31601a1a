/*
 * The two overloads apply the hook to a whole activity or to one fragment.
 */
package com.torbenia.tracker.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * 劫持页面内可点击view的点击事件
 */
public interface IClickManager {

    void doHook(Activity activity);

    void doHook(Fragment fragment);
}
