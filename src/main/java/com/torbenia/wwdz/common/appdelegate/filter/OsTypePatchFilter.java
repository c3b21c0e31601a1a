/*
 * Passes a patch when its rules list no OS types or list this device's API level as a decimal
 * string, for example "29" on API 29.
 */
package com.torbenia.wwdz.common.appdelegate.filter;

import android.os.Build;

import com.torbenia.wwdz.common.appdelegate.model.HotfixRules;

/**
 * 系统版本：no version list means every Android version (SDK_INT).
 */
public class OsTypePatchFilter implements IPatchFilter {
    @Override
    public boolean filter(HotfixRules rules) {
        return rules.getOsTypes() == null || rules.getOsTypes().isEmpty()
                || rules.getOsTypes().contains(String.valueOf(Build.VERSION.SDK_INT));
    }
}
