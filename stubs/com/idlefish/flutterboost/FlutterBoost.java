// Stand-in for flutter_boost 1.x com.idlefish.flutterboost.FlutterBoost (not served; it drives the native Flutter
// engine). The engine is the plain stand-in FlutterEngine; its lifecycle callbacks run in flutter_boost's order.
package com.idlefish.flutterboost;

import android.app.Application;

import com.idlefish.flutterboost.interfaces.INativeRouter;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterShellArgs;

public class FlutterBoost {
    private static final FlutterBoost sInstance = new FlutterBoost();
    private Platform mPlatform;
    private FlutterEngine mEngine;

    public static FlutterBoost instance() {
        return sInstance;
    }

    public void init(Platform platform) {
        mPlatform = platform;
        // with ANY_ACTIVITY_CREATED the engine starts when the first container attaches
        if (platform.whenEngineStart == ConfigBuilder.IMMEDIATELY) {
            doInitialFlutter();
        }
    }

    public void doInitialFlutter() {
        if (mEngine != null || mPlatform == null) {
            return;
        }
        BoostLifecycleListener listener = mPlatform.lifecycleListener;
        if (listener != null) {
            listener.beforeCreateEngine();
            listener.onStartEngineCreated(new FlutterShellArgs());
        }
        // Unlike flutter_boost, which also runs the Dart entrypoint on the new engine, this stub
        // only constructs the engine and registers the plugin.
        mEngine = new FlutterEngine(mPlatform.application);
        FlutterBoostPlugin.registerWith(mEngine);
        if (listener != null) {
            listener.onPluginsRegistered();
            listener.onEngineCreated();
        }
    }

    /**
     * flutter_boost calls destroy() on the engine here; this stub only drops the reference and the
     * plugin before telling the listener.
     */
    public void boostDestroy() {
        mEngine = null;
        FlutterBoostPlugin.registerWith(null);
        if (mPlatform != null && mPlatform.lifecycleListener != null) {
            mPlatform.lifecycleListener.onEngineDestroy();
        }
    }

    public Platform platform() {
        return mPlatform;
    }

    public FlutterEngine engineProvider() {
        return mEngine;
    }

    public FlutterBoostPlugin channel() {
        return FlutterBoostPlugin.singleton();
    }

    public static class ConfigBuilder {
        public static final int IMMEDIATELY = 0;
        public static final int ANY_ACTIVITY_CREATED = 1;

        private final Application application;
        private final INativeRouter router;
        private int whenEngineStart = ANY_ACTIVITY_CREATED;
        private BoostLifecycleListener lifecycleListener;

        public ConfigBuilder(Application application, INativeRouter router) {
            this.application = application;
            this.router = router;
        }

        public ConfigBuilder whenEngineStart(int whenEngineStart) {
            this.whenEngineStart = whenEngineStart;
            return this;
        }

        public ConfigBuilder lifecycleListener(BoostLifecycleListener lifecycleListener) {
            this.lifecycleListener = lifecycleListener;
            return this;
        }

        public Platform build() {
            return new Platform(application, router, whenEngineStart, lifecycleListener);
        }
    }

    public interface BoostLifecycleListener {
        void beforeCreateEngine();

        void onStartEngineCreated(FlutterShellArgs flutterShellArgs);

        void onEngineCreated();

        void onPluginsRegistered();

        void onEngineDestroy();
    }
}
