/*
 * Lazily created singleton that checks whether this app's accessibility service is on, and opens
 * the system accessibility settings.
 */
package com.torbenia.wwdz.social.accessibility;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.torbenia.wwdz.common.AppUtil;

/**
 * 多图自动分享的无障碍服务：是否已开启、去系统设置开启
 */
public class WwdzAccessibilityUtil {

    public static WwdzAccessibilityUtil get() {
        return Holder.instance;
    }

    /**
     * 本应用的无障碍服务是否已在系统设置中开启
     */
    public boolean checkAccessibilityEnabled() {
        Context context = AppUtil.get().getApplication();
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting lists enabled services as package/class names joined by colons. Matching
        // "package/" accepts any service of this package: "a.b/a.b.S:c.d/c.d.T" contains "a.b/".
        return !TextUtils.isEmpty(services) && services.contains(context.getPackageName() + "/");
    }

    public void gotoAccess(Context context) {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        // NEW_TASK lets the settings screen start from a non-activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private WwdzAccessibilityUtil() {
    }

    /**
     * The JVM loads Holder on the first get() and initializes it once, even under concurrent
     * calls.
     */
    private static final class Holder {
        private static final WwdzAccessibilityUtil instance = new WwdzAccessibilityUtil();
    }
}
