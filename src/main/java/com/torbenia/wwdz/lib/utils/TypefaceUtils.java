/*
 * Loads two fonts from the assets on first request and caches each in a static field for later
 * calls.
 */
package com.torbenia.wwdz.lib.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * assets/fonts 下的字体, 首次使用时加载
 */
public class TypefaceUtils {

    /**
     * Each stays null until its getter first runs.
     */
    private static Typeface fontProMed;
    private static Typeface fontSongti;

    /**
     * 数字字体
     */
    public static Typeface getFontProMed(Context context) {
        if (fontProMed == null) {
            // Only the first call's context is used; later calls ignore theirs.
            fontProMed = Typeface.createFromAsset(context.getAssets(), "fonts/DINPro-Medium.ttf");
        }
        return fontProMed;
    }

    /**
     * 宋体
     */
    public static Typeface getFontSongti(Context context) {
        if (fontSongti == null) {
            fontSongti = Typeface.createFromAsset(context.getAssets(), "fonts/Songti.ttf");
        }
        return fontSongti;
    }
}
