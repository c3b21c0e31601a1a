/*
 * Per-view callbacks for window attachment, layout, size, visibility and focus changes,
 * implemented by trackers that follow a view's on-screen state.
 */
package com.torbenia.tracker.interfaces;

import android.view.View;

/**
 * view生命周期
 */
public interface IViewLifecycle {

    void onAttachedToWindow(View view);

    void onDetachedFromWindow(View view);

    void onGlobalLayout();

    void onSizeChanged(View view);

    void onVisibilityChanged(View view, int visibility);

    void onWindowFocusChanged(boolean hasFocus);
}
