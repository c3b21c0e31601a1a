/*
 * Contract for single-view exposure tracking: bindView returns an IViewLifecycle handle for a
 * view, and unBindView detaches it.
 */
package com.torbenia.tracker.manager;

import android.view.View;

import com.torbenia.tracker.interfaces.IViewLifecycle;

/**
 * 视图曝光管理
 */
public interface IViewManager {

    IViewLifecycle bindView(View view);

    void unBindView(View view);
}
