package com.torbenia.wwdz.common.utils;

import android.graphics.Color;

/**
 * 颜色透明度
 */
public class AlphaUtil {

    /**
     * The color with its alpha set to fraction (0 transparent, 1 opaque) of full.
     */
    public static int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
