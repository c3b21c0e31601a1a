/*
 * Detects the soft keyboard opening and closing by checking the visible height of an activity's
 * window on every global layout. The first layout records a baseline. A later drop of more than
 * MIN_KEYBOARD_HEIGHT pixels is reported as a show, and a rise of more than that as a hide, each
 * with the difference. The baseline then moves to the new height.
 */
package com.torbenia.wwdz.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 软键盘弹出、收起监听：比较页面可见高度的变化
 */
public class SoftKeyBoardListener {

    /**
     * A change of the visible height by more than this (px) counts as the keyboard moving.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View rootView;
    /**
     * The last visible height used as the baseline; 0 means it has not been measured yet.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // Changes within the threshold leave the baseline alone. Example: baseline 1800 and
            // visible height 1000 give keyBoardShow(800), and the baseline becomes 1000.
            if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                if (listener != null) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is referenced only by the layout listener it registered. The listener is
        // assigned after the constructor has registered it, which is why the callbacks check for
        // null.
        new SoftKeyBoardListener(activity).listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
