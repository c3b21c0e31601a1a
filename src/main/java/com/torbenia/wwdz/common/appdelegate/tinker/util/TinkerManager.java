/*
 * Removes a loaded patch that keeps crashing the app just after start. initFastCrashProtect wraps
 * the current default uncaught-exception handler so each crash first runs the check and then goes
 * on to the earlier handler. setTinkerApplicationLike must be called first, or the check returns
 * at once. Crash counts live in Tinker's shared preferences, keyed per patch version, so they
 * survive the restarts between crashes.
 */
package com.torbenia.wwdz.common.appdelegate.tinker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 快速闪退保护: when the app crashes three times, each within 10 s of its start, with a patch
 * loaded, the patch is cleaned.
 */
public class TinkerManager {
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;
    private static final int MAX_CRASH_COUNT = 3;
    private static final String CRASH_COUNT_KEY = "tinker_quick_crash_count";

    private static ApplicationLike applicationLike;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static void initFastCrashProtect() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            tinkerFastCrashProtect();
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    private static void tinkerFastCrashProtect() {
        if (applicationLike == null || !TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
            return;
        }
        long elapsedTime = SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime();
        // A crash 10 s or more after start leaves the count untouched.
        if (elapsedTime < QUICK_CRASH_ELAPSE) {
            String version = TinkerApplicationHelper.getCurrentVersion(applicationLike);
            SharedPreferences sp = applicationLike.getApplication().getSharedPreferences(
                    ShareConstants.TINKER_SHARE_PREFERENCE_CONFIG, Context.MODE_PRIVATE);
            int count = sp.getInt(CRASH_COUNT_KEY + version, 0) + 1;
            // Example: quick crashes store 1 and then 2; the third gives 3, which reaches the
            // limit, so the patch is cleaned and 0 is stored.
            if (count >= MAX_CRASH_COUNT) {
                TinkerApplicationHelper.cleanPatch(applicationLike);
                count = 0;
            }
            // commit() writes synchronously, so the count is saved before the crash moves on to
            // the earlier handler.
            sp.edit().putInt(CRASH_COUNT_KEY + version, count).commit();
        }
    }
}
