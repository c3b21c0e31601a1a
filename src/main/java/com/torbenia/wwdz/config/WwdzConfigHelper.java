package com.torbenia.wwdz.config;

import android.content.Context;
import android.text.TextUtils;

/**
 * 读取配置中心 DEFAULT 组的配置
 */
public class WwdzConfigHelper {

    /**
     * Keys are matched trimmed and in lower case, as they are stored. A missing or empty value
     * gives defValue.
     */
    public static String getConfig(Context context, String key, String defValue) {
        String value = WwdzConfigManager.getInstance(context)
                .getConfigService(ConfigGroup.DEFAULT.groupName, true)
                .getConfigMap()
                .get(key.trim().toLowerCase());
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    /**
     * A switch is on for "1" or "true" (any case), off for any other value; defaultValue when the
     * key is not configured.
     */
    public static boolean switchEnable(Context context, String key, boolean defaultValue) {
        String value = getConfig(context, key, null);
        if (value == null) {
            return defaultValue;
        }
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
