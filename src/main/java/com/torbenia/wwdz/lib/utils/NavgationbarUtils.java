/*
 * Returns the navigation bar's pixel height by comparing the display's real height with the height
 * left to apps.
 */
package com.torbenia.wwdz.lib.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class NavgationbarUtils {

    /**
     * 导航栏占用屏幕时返回它的高度(px), 没有导航栏或被隐藏时返回0
     */
    public static int getNavigationBarHeightIfRoom(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        display.getRealMetrics(realMetrics);
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // No difference means no bar takes room, e.g. 2400 real and 2400 usable pixels give 0.
        if (realMetrics.heightPixels - metrics.heightPixels <= 0) {
            return 0;
        }
        // An absent platform dimen gives id 0, and so height 0.
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
