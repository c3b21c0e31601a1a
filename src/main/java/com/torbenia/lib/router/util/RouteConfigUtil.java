/*
 * Thin pass-through to WwdzConfigHelper. Both methods forward their arguments unchanged and return
 * its result, so defaults and lookup rules are the helper's own.
 */
package com.torbenia.lib.router.util;

import android.content.Context;

import com.torbenia.wwdz.config.WwdzConfigHelper;

/**
 * 路由开关和配置, 来自配置中心
 */
public class RouteConfigUtil {

    public static boolean switchEnable(Context context, String key, boolean defaultValue) {
        return WwdzConfigHelper.switchEnable(context, key, defaultValue);
    }

    public static String getConfig(Context context, String key, String defValue) {
        return WwdzConfigHelper.getConfig(context, key, defValue);
    }
}
