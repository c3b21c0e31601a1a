// Stand-in for flutter_boost 1.x com.idlefish.flutterboost.FlutterBoostPlugin (not served). It speaks flutter_boost's
// channel "flutter_boost": the Dart side's "__event__" reaches the event listeners, "openPage" the native router
// and "closePage" the current container; sendEvent() calls "__event__" on the Dart side.
package com.idlefish.flutterboost;

import android.content.Context;

import com.idlefish.flutterboost.containers.FlutterActivityAndFragmentDelegate;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterBoostPlugin {
    private static FlutterBoostPlugin sInstance;
    private final MethodChannel mMethodChannel;
    private final Map<String, List<EventListener>> mEventListeners = new HashMap<>();

    static void registerWith(FlutterEngine engine) {
        sInstance = engine == null ? null : new FlutterBoostPlugin(engine);
    }

    static FlutterBoostPlugin singleton() {
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    private FlutterBoostPlugin(FlutterEngine engine) {
        mMethodChannel = new MethodChannel(engine.getDartExecutor(), "flutter_boost");
        mMethodChannel.setMethodCallHandler((call, result) -> {
            Map<String, Object> args = (Map<String, Object>) call.arguments;
            if ("__event__".equals(call.method)) {
                String name = (String) args.get("name");
                List<EventListener> listeners = mEventListeners.get(name);
                if (listeners != null) {
                    for (EventListener listener : listeners) {
                        listener.onEvent(name, (Map) args.get("arguments"));
                    }
                }
                result.success(true);
            } else if ("openPage".equals(call.method)) {
                Context context = FlutterActivityAndFragmentDelegate.currentActivity();
                Object requestCode = args.get("requestCode");
                FlutterBoost.instance().platform().openContainer(
                        context != null ? context : FlutterBoost.instance().platform().application,
                        (String) args.get("url"), (Map<String, Object>) args.get("urlParams"),
                        requestCode instanceof Integer ? (Integer) requestCode : 0, (Map<String, Object>) args.get("exts"));
                result.success(true);
            } else if ("closePage".equals(call.method)) {
                result.success(FlutterActivityAndFragmentDelegate.closeCurrent((Map<String, Object>) args.get("result")));
            } else {
                // flutter_boost's own plugin also handles container lifecycle methods such as
                // pageOnStart; this stub answers every method but the three above with
                // notImplemented.
                result.notImplemented();
            }
        });
    }

    public void addEventListener(String name, EventListener listener) {
        List<EventListener> listeners = mEventListeners.get(name);
        if (listeners == null) {
            listeners = new ArrayList<>();
            mEventListeners.put(name, listeners);
        }
        listeners.add(listener);
    }

    public void sendEvent(String name, Map args) {
        Map<String, Object> event = new HashMap<>();
        event.put("name", name);
        event.put("arguments", args);
        mMethodChannel.invokeMethod("__event__", event);
    }

    public interface EventListener {
        void onEvent(String name, Map args);
    }
}
