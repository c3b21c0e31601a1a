// Stand-in for flutter_boost 1.x com.idlefish.flutterboost.containers.BoostFlutterActivity (not served): an activity
// container for one Flutter page, opened with the page url and its params.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.XPlatformPlugin;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterShellArgs;

import java.util.HashMap;
import java.util.Map;

public class BoostFlutterActivity extends ComponentActivity implements FlutterActivityAndFragmentDelegate.Host {
    protected static final String EXTRA_BACKGROUND_MODE = "background_mode";
    protected static final String EXTRA_URL = "url";
    protected static final String EXTRA_PARAMS = "params";

    public enum BackgroundMode { opaque, transparent }

    private FlutterActivityAndFragmentDelegate delegate;

    public static class NewEngineIntentBuilder {
        private final Class<? extends BoostFlutterActivity> activityClass;
        private String backgroundMode = BackgroundMode.opaque.name();
        private String url = "";
        private Map params = new HashMap();

        public NewEngineIntentBuilder(Class<? extends BoostFlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder backgroundMode(BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode.name();
            return this;
        }

        public NewEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(Map params) {
            this.params = params;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, new HashMap(params));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new FlutterActivityAndFragmentDelegate(this);
        delegate.onAttach(this);
        setContentView(delegate.onCreateView(getLayoutInflater(), null, savedInstanceState));
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        delegate.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        delegate.onDestroyView();
        delegate.onDetach();
        delegate.release();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public FlutterShellArgs getFlutterShellArgs() {
        return FlutterShellArgs.fromIntent(getIntent());
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        return FlutterBoost.instance().engineProvider();
    }

    @Override
    public XPlatformPlugin providePlatformPlugin(FlutterEngine flutterEngine) {
        return new XPlatformPlugin(flutterEngine.getPlatformChannel());
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    @Override
    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    @Override
    public FlutterView.RenderMode getRenderMode() {
        return BackgroundMode.opaque.name().equals(getIntent().getStringExtra(EXTRA_BACKGROUND_MODE))
                ? FlutterView.RenderMode.surface : FlutterView.RenderMode.texture;
    }

    /**
     * Always opaque in this stub, unlike flutter_boost, which gives transparent when the
     * background mode is transparent, matching the texture render mode that getRenderMode picks
     * for it.
     */
    @Override
    public FlutterView.TransparencyMode getTransparencyMode() {
        return FlutterView.TransparencyMode.opaque;
    }

    @Override
    public SplashScreen provideSplashScreen() {
        return null;
    }

    @Override
    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    @Override
    public String getContainerUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public Map getContainerUrlParams() {
        return (Map) getIntent().getSerializableExtra(EXTRA_PARAMS);
    }
}
