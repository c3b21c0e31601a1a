/*
 * A single check that decides which image urls are left unchanged.
 */
package com.torbenia.wwdz.image.okhttp;

import android.text.TextUtils;

/**
 * 图片地址处理工具
 */
public class Utils {

    /**
     * 非http地址、已带参数的地址和gif不做优化
     */
    public static boolean skipUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return true;
        }
        // The extension check lowercases first, so a url ending in ".GIF" is skipped as well.
        return url.contains("?") || url.toLowerCase().endsWith(".gif");
    }
}
