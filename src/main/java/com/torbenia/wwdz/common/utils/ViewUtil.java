package com.torbenia.wwdz.common.utils;

import android.view.View;

/**
 * 控件显示隐藏
 */
public class ViewUtil {

    /**
     * Shows the view or hides it without keeping its space (GONE).
     */
    public static void showHideView(View view, boolean show) {
        if (view == null) {
            return;
        }
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the view or hides it keeping its space (INVISIBLE).
     */
    public static void setVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
