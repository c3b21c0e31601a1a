package com.torbenia.wwdz.common;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;
import com.torbenia.wwdz.common.dex.AppDexScanProxy;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import server.StubServer;

/**
 * Starts the back end's stand-in and, where the test runs on a plain Application, the app's own
 * start (AppUtil.init, as MainApplication does); under the manifest's Application that has run.
 */
public final class AppStart {

    private AppStart() {
    }

    public static Application start() {
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        if (AppUtil.get().getApplication() != app) {
            // Another test may have installed Tinker or ARouter without AppUtil.
            forgetPreviousStart();
            AppUtil.get().init(new DefaultApplicationLike(app, 0, false, 0, 0, new Intent()));
        }
        return app;
    }

    /**
     * Robolectric keeps static fields from one test to the next but gives each its own
     * Application (with empty preferences): Tinker and ARouter, which install once per process,
     * are let go of the last one, and the class scan runs again to fill ARouter's table cache.
     */
    private static void forgetPreviousStart() {
        try {
            Field scanned = AppDexScanProxy.class.getDeclaredField("fileNames");
            scanned.setAccessible(true);
            ((Map<?, ?>) scanned.get(AppDexScanProxy.getInstance())).clear();
            set("com.tencent.tinker.lib.tinker.Tinker", "sInstance", null);
            set("com.tencent.tinker.lib.tinker.Tinker", "sInstalled", false);
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
