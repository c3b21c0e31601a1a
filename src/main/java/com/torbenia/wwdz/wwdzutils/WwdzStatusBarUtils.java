/*
 * Looks up the platform's status_bar_height dimension resource and returns its pixel size.
 */
package com.torbenia.wwdz.wwdzutils;

import android.content.Context;

public class WwdzStatusBarUtils {

    /**
     * 状态栏高度(px), 系统没有提供时返回0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which gives a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
