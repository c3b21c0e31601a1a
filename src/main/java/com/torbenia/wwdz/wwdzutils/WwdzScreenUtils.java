/*
 * Reads screen size from display metrics, converts between dp and px, and flags tall aspect
 * ratios.
 */
package com.torbenia.wwdz.wwdzutils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class WwdzScreenUtils {

    public static int getScreenWidth(Context context) {
        // Resource metrics can leave out system bars; getScreenRealHeight below uses the real
        // display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 包含状态栏和导航栏的屏幕高度
     */
    public static int getScreenRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    /**
     * 全面屏: 屏幕高宽比不小于 2:1 (18:9 以上, 允许少量误差)
     */
    public static boolean isFullScreen(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        // 1.97 leaves slack below a 2:1 ratio. For 1080 px wide, the limit is 2127.6, so 2340 and
        // 2130 pass and 1920 does not.
        return longSide >= shortSide * 1.97f;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds positive values. At density 2.75, 10 dp gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        // The inverse of dp2px with the same rounding; 28 px at density 2.75 gives 10.18 + 0.5,
        // which becomes 10.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display, including the status and navigation bars.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
