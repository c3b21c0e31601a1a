// Stand-in for flutter_boost 1.x com.idlefish.flutterboost.containers.FlutterActivityAndFragmentDelegate (not served):
// the part shared by the activity, fragment and view containers. Each container shows a plain FlutterView on the
// FlutterBoost engine; the containers on screen are kept in order so the Dart side's closePage closes the current one.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.XPlatformPlugin;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterShellArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterActivityAndFragmentDelegate {
    private static final List<FlutterActivityAndFragmentDelegate> sContainers = new ArrayList<>();
    private final Host host;
    private FlutterEngine flutterEngine;
    private XPlatformPlugin platformPlugin;

    public FlutterActivityAndFragmentDelegate(Host host) {
        this.host = host;
    }

    public void onAttach(Context context) {
        FlutterBoost.instance().doInitialFlutter();
        flutterEngine = host.provideFlutterEngine(context);
        platformPlugin = host.providePlatformPlugin(flutterEngine);
        host.configureFlutterEngine(flutterEngine);
    }

    /**
     * The new FlutterView is never attached to the engine in this stub, unlike flutter_boost,
     * which attaches its view to the engine it got in onAttach.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        sContainers.add(this);
        return new FlutterView(inflater.getContext());
    }

    /**
     * These lifecycle steps do nothing in this stub, while flutter_boost's delegate passes them on
     * to the engine's lifecycle channel.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
        sContainers.remove(this);
    }

    public void onDetach() {
        host.cleanUpFlutterEngine(flutterEngine);
    }

    public void release() {
        platformPlugin = null;
        flutterEngine = null;
    }

    /** The result goes back to the opener under flutter_boost's "_flutter_result_" key. */
    public void finishContainer(Map<String, Object> result) {
        Activity activity = host.getActivity();
        if (result != null) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("_flutter_result_", new HashMap<>(result)));
        }
        activity.finish();
    }

    public static Activity currentActivity() {
        return sContainers.isEmpty() ? null : sContainers.get(sContainers.size() - 1).host.getActivity();
    }

    public static boolean closeCurrent(Map<String, Object> result) {
        if (sContainers.isEmpty()) {
            return false;
        }
        sContainers.remove(sContainers.size() - 1).finishContainer(result);
        return true;
    }

    public interface Host {
        Activity getActivity();

        Lifecycle getLifecycle();

        FlutterShellArgs getFlutterShellArgs();

        FlutterEngine provideFlutterEngine(Context context);

        XPlatformPlugin providePlatformPlugin(FlutterEngine flutterEngine);

        void configureFlutterEngine(FlutterEngine flutterEngine);

        void cleanUpFlutterEngine(FlutterEngine flutterEngine);

        FlutterView.RenderMode getRenderMode();

        FlutterView.TransparencyMode getTransparencyMode();

        SplashScreen provideSplashScreen();

        boolean shouldAttachEngineToActivity();

        String getContainerUrl();

        Map getContainerUrlParams();
    }
}
