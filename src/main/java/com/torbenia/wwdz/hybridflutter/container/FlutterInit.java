/*
 * Sets up FlutterBoost for the app and holds the static state shared around it: plugin maps,
 * delegate, route interceptor and log tracker. init must run on the main thread. It registers
 * activity lifecycle callbacks once, builds a Platform with a url router and an engine listener,
 * and marks the SDK as initialised. When the engine is created, the listener opens the method
 * channel, routes events from Flutter to eventPlugins and starts the heart service.
 * doInitFlutterEngine lets callers start the engine lazily and fills the plugin maps from the
 * delegate.
 */
package com.torbenia.wwdz.hybridflutter.container;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostPlugin;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.torbenia.wwdz.config.WwdzConfigHelper;
import com.torbenia.wwdz.hybridflutter.container.channel.WMethodChannelBridge;
import com.torbenia.wwdz.hybridflutter.container.delegate.FlutterInitDelegate;
import com.torbenia.wwdz.hybridflutter.container.heart.FlutterHeartManager;
import com.torbenia.wwdz.hybridflutter.container.lifecycle.FlutterActivityLifecycle;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterEventPlugin;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterRouteInterceptor;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.hybridflutter.container.utils.FlutterLogTracker;
import com.torbenia.wwdz.wwdznet.utils.HandlerUtils;

import org.greenrobot.eventbus.EventBus;

import io.flutter.embedding.engine.FlutterShellArgs;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class FlutterInit {

    /**
     * Set on every init call; read by getRecoveryPeriod and passed to the heart service.
     */
    public static Application app;
    /**
     * Method plugins keyed by method name; the add methods keep the first plugin registered for a
     * key.
     */
    public static Map<String, FlutterPlugin> flutterPlugins = new HashMap<>();
    /**
     * Event plugins keyed by event name, looked up when Flutter posts post_native_event.
     */
    public static Map<String, FlutterEventPlugin> eventPlugins = new HashMap<>();
    /**
     * 标记Flutter SDK是否已经初始化
     */
    public static boolean isFlutterInit = false;

    public static FlutterInitDelegate flutterInitDelegate;
    public static FlutterRouteInterceptor flutterRouteInterceptor;

    public static FlutterLogTracker flutterLogTracker;

    /**
     * Stops the lifecycle callbacks from being registered twice when init runs more than once.
     */
    private static boolean isRegisterLifecycle = false;

    /**
     * 检查引擎状态
     *
     */
    public static boolean checkEngineStatus() {
        // Needs both the flag and a live FlutterBoost platform; if either is missing the engine
        // counts as not ready.
        return isFlutterInit && FlutterBoost.instance().platform() != null;
    }

    // 检查Flutter插件
    private static boolean checkPluginChannel() {
        // Reads FlutterBoostPlugin's private static sInstance by reflection. A missing class or
        // field, or a null value, yields false.
        FlutterBoostPlugin mPlatform = null;
        try {
            Class<?> clz = Class.forName("com.idlefish.flutterboost.FlutterBoostPlugin");
            Field field = clz.getDeclaredField("sInstance");
            field.setAccessible(true);
            mPlatform = (FlutterBoostPlugin) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mPlatform != null;
    }


    /**
     * 初始化方法
     */
    public static void init(Application application) {
        init(application, true);
    }

    /**
     * 初始化方法
     */
    public static void init(final Application application, boolean isImmediately) {
        app = application;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Log.e("flutter", "startInitialization must be called on the main thread");
            // The repost uses the one-argument overload, so it starts the engine immediately
            // whatever isImmediately was; app is already set.
            HandlerUtils.runOnUiThread(() -> init(application));
            return;
        }
        final long start = System.currentTimeMillis();
        Log.d("hqc", "Flutter init time:" + (System.currentTimeMillis() - start));
        // 创建默认的 native 路由类， 实现跳转
        INativeRouter router = (context, url, urlParams, requestCode, exts) -> {
            // Recovery runs before the interceptor check below, so an interceptor set during
            // onRouteRecovery is consulted in this same call.
            if (flutterRouteInterceptor == null && flutterInitDelegate != null) {
                flutterInitDelegate.onRouteRecovery();
            }
            if (flutterRouteInterceptor != null) {
                boolean isInterceptor = flutterRouteInterceptor.interceptor(context, url, urlParams, requestCode, exts);
                if (isInterceptor) {
                    return;
                }
            }
            // A null urlParams is replaced, so the merge and the router always get a map.
            if (urlParams == null) {
                urlParams = new HashMap<>();
            }
            if (exts != null) {
                urlParams.putAll(exts);
            }
            FlutterSdkRouter.openPageByUrl(context, url, urlParams, requestCode);
        };
        // The delegate's init runs before the FlutterBoost config is built.
        if (flutterInitDelegate != null) {
            flutterInitDelegate.init();
        }
        FlutterBoost.BoostLifecycleListener lifecycleListener = new FlutterBoost.BoostLifecycleListener() {
            @Override
            public void beforeCreateEngine() {
            }

            @Override
            public void onEngineCreated() {
                // flutterChannel管道初始化
                initMethodChannel();
                // flutter event管道初始化
                initEventChannel();
                if (flutterInitDelegate != null) {
                    flutterInitDelegate.onEngineCreated();
                }
                FlutterHeartManager.startSafeBeatService(app);
            }

            @Override
            public void onPluginsRegistered() {
            }

            @Override
            public void onEngineDestroy() {
            }

            @Override
            public void onStartEngineCreated(FlutterShellArgs flutterShellArgs) {
                if (flutterInitDelegate != null) {
                    // Passes FlutterBoost's shell arguments on to the delegate.
                    flutterInitDelegate.onStartEngined(flutterShellArgs);
                }
            }
        };
        // Runs before FlutterBoost init; the guard inside makes repeated init calls register it
        // only once.
        registerLifecycle(application);

        // isImmediately picks IMMEDIATELY or ANY_ACTIVITY_CREATED as FlutterBoost's engine start
        // point.
        Platform platform = new FlutterBoost.ConfigBuilder(application, router)
                .whenEngineStart(isImmediately ? FlutterBoost.ConfigBuilder.IMMEDIATELY : FlutterBoost.ConfigBuilder.ANY_ACTIVITY_CREATED)
                .lifecycleListener(lifecycleListener)
                .build();
        FlutterBoost.instance().init(platform);
        isFlutterInit = true;
    }

    public static void setFlutterInitDelegate(FlutterInitDelegate flutterInitDelegate) {
        FlutterInit.flutterInitDelegate = flutterInitDelegate;
    }

    public static void setFlutterRouteInterceptor(FlutterRouteInterceptor flutterRouteInterceptor) {
        FlutterInit.flutterRouteInterceptor = flutterRouteInterceptor;
    }

    public static FlutterLogTracker getFlutterLogTracker() {
        return flutterLogTracker;
    }

    public static void setFlutterLogTracker(FlutterLogTracker tracker) {
        flutterLogTracker = tracker;
    }

    private static void initMethodChannel() {
        try {
            WMethodChannelBridge.getInstance().initMethodChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initEventChannel() {
        // Skipped when the plugin instance is absent. One listener serves all post_native_event
        // traffic and dispatches on eventName to eventPlugins at delivery time. Plugins added
        // after engine creation therefore still get events; names with no plugin are ignored.
        if (!checkPluginChannel()) return;
        FlutterBoost.instance().channel().addEventListener("post_native_event", new FlutterBoostPlugin.EventListener() {
            @Override
            public void onEvent(String eventName, Map map) {
                FlutterEventPlugin eventPlugin = eventPlugins.get(eventName);
                if (eventPlugin != null) {
                    eventPlugin.onEvent(map);
                }
            }
        });
    }

    /**
     * 手动初始方法引擎并创建路由
     */
    public static void doInitFlutterEngine(Application application) {
        if (application == null) return;
        // Plugins are filled from the delegate only while flutterPlugins is empty, and this
        // happens even when the engine is already running. The engine is then started only if
        // checkEngineStatus fails.
        if (flutterInitDelegate != null && flutterPlugins.isEmpty()) {
            flutterInitDelegate.addMethodFlutterPlugins();
            flutterInitDelegate.addEventPlugins();
        }
        if (checkEngineStatus()) return;
        init(application, true);
        // The channel is opened here as well as in onEngineCreated when FlutterBoost already has
        // an engine provider.
        if (FlutterBoost.instance().engineProvider() != null) {
            initMethodChannel();
        }
    }

    public static void doInitFlutterEngine(Activity activity) {
        // Does nothing when the engine is ready. Otherwise it starts the engine, fills the plugins
        // after init rather than before, and finishes the given activity. The activity stays open
        // if the engine was already running.
        if (!checkEngineStatus()) {
            init(activity.getApplication(), true);
            if (FlutterBoost.instance().engineProvider() != null) {
                initMethodChannel();
            }
            if (flutterInitDelegate != null && flutterPlugins.isEmpty()) {
                flutterInitDelegate.addMethodFlutterPlugins();
                flutterInitDelegate.addEventPlugins();
            }
            activity.finish();
        }
    }

    public static int getRecoveryPeriod() {
        // Falls back to 60 if reading or parsing flutterRecoveryPeriod throws, e.g. for a value of
        // "abc". "60" is also passed as the config default.
        int recoveryPeriod = 60;
        try {
            recoveryPeriod = Integer.parseInt(WwdzConfigHelper.getConfig(app, "flutterRecoveryPeriod",
                    "60"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recoveryPeriod;
    }

    public static String[] getRecoveryActivityWhiteList() {
        // A non-empty array from the delegate replaces the built-in list. Null or empty falls back
        // to the two default activity class names.
        if (flutterInitDelegate != null) {
            String[] route = flutterInitDelegate.getRecoveryActivityWhiteList();
            if (route != null && route.length != 0) {
                return route;
            }
        }
        return new String[]{"com.torbenia.wwdz.hybridflutter.container.vc" +
                ".WwdzFlutterActivity", "com.torbenia.wwdz.ui.goods.activity.ItemCarryingActivity"};
    }

    /**
     * 手动添加方法flutterplugin
     */
    public static void addMethodPlugin(FlutterPlugin plugin) {
        if (plugin != null) {
            // Keys the plugin by its getMehodName(); a null plugin is ignored.
            addMethodPlugin(plugin.getMehodName(), plugin);
        }
    }

    /**
     * 手动添加方法flutterplugin
     */
    public static void addMethodPlugin(String event, FlutterPlugin plugin) {
        // An existing key is left as it is, so registering the same name again does not replace
        // the first plugin.
        if (!flutterPlugins.containsKey(event)) {
            flutterPlugins.put(event, plugin);
        }
    }

    /**
     * 手动添加事件flutterplugin
     */
    public static void addEventPlugin(String event, FlutterEventPlugin plugin) {
        // Same first-wins rule as for method plugins.
        if (!eventPlugins.containsKey(event)) {
            eventPlugins.put(event, plugin);
        }
    }

    /**
     * 移除flutterplugin
     */
    public static void removePlugin(String event) {
        // Removes method plugins only; event plugins stay registered.
        flutterPlugins.remove(event);
    }

    /**
     * 添加页面的生命周期变化监听
     */
    private static void registerLifecycle(Application application) {
        if (isRegisterLifecycle) return;
        isRegisterLifecycle = true;
        // Every activity in the app, not only Flutter ones, reports each lifecycle callback to the
        // default EventBus as a FlutterActivityLifecycle holding the activity's hashCode and the
        // callback name.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivityCreated"));
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivityStarted"));
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivityResumed"));
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivityPaused"));
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivityStopped"));
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivitySaveInstanceState"));
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                EventBus.getDefault().post(new FlutterActivityLifecycle(activity.hashCode(), "onActivityDestroyed"));
            }
        });
    }

}
