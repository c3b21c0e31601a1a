/*
 * Passes a patch when its rules list no devices or list this device's Build.MODEL, matched as an
 * exact string.
 */
package com.torbenia.wwdz.common.appdelegate.filter;

import android.os.Build;

import com.torbenia.wwdz.common.appdelegate.model.HotfixRules;

/**
 * 机型：no device list means every device.
 */
public class DevicePatchFilter implements IPatchFilter {
    @Override
    public boolean filter(HotfixRules rules) {
        return rules.getDevices() == null || rules.getDevices().isEmpty()
                || rules.getDevices().contains(Build.MODEL);
    }
}
