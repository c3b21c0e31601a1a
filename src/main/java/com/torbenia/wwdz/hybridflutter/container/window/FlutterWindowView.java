/*
 * Embeds a Flutter page as a plain FrameLayout inside an existing activity instead of opening a
 * separate Flutter activity. The builder packs url, params and background mode into an Intent,
 * sets the listener and lifecycle, and then attaches a FlutterDialogAndViewDelegate, which calls
 * back into this class through the Host methods. The caller must then call onCreateView to inflate
 * and start the Flutter content. The host activity's lifecycle arrives over EventBus, and only
 * events whose hash code matches the activity captured at construction are forwarded to the
 * delegate. The destroyed event unregisters the view and releases the delegate, leaving it null.
 */
package com.torbenia.wwdz.hybridflutter.container.window;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.XPlatformPlugin;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.idlefish.flutterboost.containers.FlutterActivityAndFragmentDelegate;
import com.torbenia.wwdz.hybridflutter.container.FitSystemWindowFrameLayout;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.delegate.FlutterDialogAndViewDelegate;
import com.torbenia.wwdz.hybridflutter.container.lifecycle.FlutterActivityLifecycle;

import com.blankj.utilcode.util.ActivityUtils;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.android.SplashScreen;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.systemchannels.PlatformChannel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc: FlutterWindowView
 */
public class FlutterWindowView extends FitSystemWindowFrameLayout
        implements FlutterActivityAndFragmentDelegate.Host, LifecycleOwner {

    /**
     * Intent extra keys, written in open and read back by getContainerUrl, getContainerUrlParams
     * and getFlutterShellArgs.
     */
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";

    public static final String DEFAULT_BACKGROUND_MODE = BoostFlutterActivity.BackgroundMode.transparent.name();

    /**
     * Assigned after init runs in the constructor; getActivity falls back to the top activity
     * while it is null.
     */
    private Activity activity;
    /**
     * Null until setIntent is called, so the getters that read extras need the builder's open (or
     * an explicit setIntent) first.
     */
    private Intent intent;

    private FlutterDialogAndViewDelegate delegate;

    /**
     * The hash code of the constructing activity, used by onLifecycle to ignore events from other
     * activities.
     */
    private int contextHashCode;

    /**
     * Optional override; when null, getLifecycle derives one from the top activity or the process.
     */
    private Lifecycle lifecycle;

    /**
     * Read only when onAttach builds the delegate, so it must be set before that call to take
     * effect.
     */
    private FlutterDialogAndViewDelegate.OnDismissListenr onDismissListenr;

    /**
     * The engine comes from FlutterBoost's engineProvider in provideFlutterEngine, not from
     * anything this builder creates.
     */
    public static NewEngineIntentBuilder withNewEngine() {
        return new NewEngineIntentBuilder();
    }

    /**
     * Defaults are the transparent mode name, an empty url and an empty HashMap of params.
     */
    public static class NewEngineIntentBuilder {
        private String backgroundMode = DEFAULT_BACKGROUND_MODE;
        private String url = "";
        private Map params = new HashMap();
        private FlutterDialogAndViewDelegate.OnDismissListenr onDismissListenr;
        private Lifecycle lifecycle;

        /**
         * The mode of background used to render the {@link View}.
         *
         * @param mode background mode, default mode is {@code BackgroundMode.transparent}
         */
        public NewEngineIntentBuilder backgroundMode(@NonNull BoostFlutterActivity.BackgroundMode mode) {
            this.backgroundMode = mode.name();
            return this;
        }

        public NewEngineIntentBuilder lifecycle(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public NewEngineIntentBuilder url(@NonNull String url) {
            this.url = url;
            return this;
        }

        public NewEngineIntentBuilder params(@NonNull Map params) {
            this.params = params;
            return this;
        }

        public NewEngineIntentBuilder listener(FlutterDialogAndViewDelegate.OnDismissListenr listener) {
            this.onDismissListenr = listener;
            return this;
        }

        /**
         * The params map is wrapped in SerializableMap so it can be stored as a Serializable
         * extra. The listener, lifecycle and intent are all set before onAttach, because onAttach
         * builds the delegate from the listener and the host getters read the intent.
         */
        public FlutterWindowView open(@NonNull Activity activity) {
            SerializableMap serializableMap = new SerializableMap();
            serializableMap.setMap(params);
            FlutterWindowView currentView = new FlutterWindowView(activity);
            currentView.setOnDismissListenr(onDismissListenr);
            currentView.setLifecycle(lifecycle);
            currentView.setIntent(new Intent()
                    .putExtra(EXTRA_BACKGROUND_MODE, backgroundMode)
                    .putExtra(EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_PARAMS, serializableMap));
            currentView.onAttach(activity);
            return currentView;
        }
    }

    public FlutterWindowView(@NonNull Activity activity) {
        super(activity);
        init(activity);
        this.activity = activity;
    }

    /**
     * Initialises the engine only when FlutterInit reports it is not ready, and starts
     * FlutterBoost only when it has no engine yet. Without a caller-supplied listener, finishing
     * the container simply hides this view with GONE instead of removing it.
     */
    private void onAttach(@NonNull Activity context) {
        if (!FlutterInit.checkEngineStatus()) {
            FlutterInit.init(context.getApplication());
        }

        // normal flutter start
        if (FlutterBoost.instance().engineProvider() == null) {
            FlutterBoost.instance().doInitialFlutter();
        }
        delegate = new FlutterDialogAndViewDelegate(this,
                null != onDismissListenr ? onDismissListenr : new FlutterDialogAndViewDelegate.OnDismissListenr() {
                    @Override
                    public void onFinishContainer(Map<String, Object> result) {
                        setVisibility(GONE);
                    }
                });
        delegate.onAttach(context);
    }

    /**
     * Releases and nulls the delegate, so no forwarding method such as onPause or onResume may run
     * after this.
     */
    private void onDetach() {
        delegate.onDetach();

        delegate.release();
        delegate = null;
    }

    private void onPause() {
        delegate.onPause();
    }

    private void onResume() {
        delegate.onResume();
    }

    private void onStart() {
        delegate.onStart();
    }

    private void onStop() {
        delegate.onStop();
    }

    @Override
    public String getContainerUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    /**
     * Any exception, such as a null intent, a missing extra or an extra of another type, is caught
     * and yields an empty HashMap. A SerializableMap holding a null map returns null.
     */
    @Override
    public Map getContainerUrlParams() {
        Map params;
        try {
            SerializableMap serializableMap = (SerializableMap) getIntent().getSerializableExtra(EXTRA_PARAMS);
            params = serializableMap.getMap();
        } catch (Exception e) {
            e.printStackTrace();
            params = new HashMap();
        }
        return params;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    @Nullable
    public SplashScreen provideSplashScreen() {
        return null;
    }

    @Override
    @Nullable
    public FlutterEngine provideFlutterEngine(@NonNull Context context) {
        return FlutterBoost.instance().engineProvider();
    }

    /**
     * Looks up a static getPlatformPlugin(PlatformChannel) on BoostViewUtils by reflection. If the
     * class or method is absent, the call throws, or it returns null (so toString throws), a new
     * XPlatformPlugin is built on the engine's platform channel instead.
     */
    @Override
    @Nullable
    public XPlatformPlugin providePlatformPlugin(@NonNull FlutterEngine flutterEngine) {
        XPlatformPlugin plugin;
        try {
            Class utilsClass = Class.forName("com.idlefish.flutterboost.containers.BoostViewUtils");
            Method method = utilsClass.getMethod("getPlatformPlugin", PlatformChannel.class);
            method.setAccessible(true);
            plugin = (XPlatformPlugin) method.invoke(null, flutterEngine.getPlatformChannel());
            Log.d("FlutterWindowView", "XPlatformPlugin:" + plugin.toString());
        } catch (Exception e) {
            e.printStackTrace();
            plugin = new XPlatformPlugin(flutterEngine.getPlatformChannel());
        }
        return plugin;
    }

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {

    }

    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {

    }

    @Override
    public boolean shouldAttachEngineToActivity() {
        return true;
    }

    @Override
    @Nullable
    public Activity getActivity() {
        // Prefers the activity given to the constructor, otherwise the activity currently on top
        // of the stack.
        return null != activity ? activity : ActivityUtils.getTopActivity();
    }

    @Override
    @NonNull
    public FlutterShellArgs getFlutterShellArgs() {
        return FlutterShellArgs.fromIntent(getIntent());
    }

    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        if (null != lifecycle) {
            return lifecycle;
        }
        try {
            // The order is the explicit lifecycle, then the result of ActivityUtils.getTopActivity() if it is a
            // LifecycleOwner, otherwise the process lifecycle. Any other type makes the cast throw
            // ClassCastException, which the catch turns into the fallback.
            return ((LifecycleOwner) ActivityUtils.getTopActivity()).getLifecycle();
        } catch (Exception e) {
            e.printStackTrace();
            return ProcessLifecycleOwner.get().getLifecycle();
        }
    }

    @Override
    @NonNull
    public FlutterView.RenderMode getRenderMode() {
        // getBackgroundMode always returns transparent, so this always yields texture rendering.
        return getBackgroundMode() == BoostFlutterActivity.BackgroundMode.opaque ? FlutterView.RenderMode.surface : FlutterView.RenderMode.texture;
    }

    @Override
    @NonNull
    public FlutterView.TransparencyMode getTransparencyMode() {
        return FlutterView.TransparencyMode.opaque;
    }

    @NonNull
    public BoostFlutterActivity.BackgroundMode getBackgroundMode() {
        return BoostFlutterActivity.BackgroundMode.transparent;
    }

    /**
     * Each registration must be balanced by onDestroyView's unregister. The hash code is taken
     * here because the activity field is not yet set when the constructor calls this.
     */
    public void init(Activity activity) {
        EventBus.getDefault().register(this);
        contextHashCode = activity.hashCode();
    }

    public void setOnDismissListenr(FlutterDialogAndViewDelegate.OnDismissListenr onDismissListenr) {
        this.onDismissListenr = onDismissListenr;
    }

    /**
     * Fills the parent by default; the size arguments of the other overload then go unused.
     */
    public void onCreateView(LayoutInflater inflater) {
        onCreateView(inflater, true);
    }

    public void onCreateView(LayoutInflater inflater, boolean fillParent) {
        onCreateView(inflater, 200, 200, fillParent);
    }

    /**
     * With fillParent false the content gets fixed width and height in pixels (200 by 200 from the
     * shorter overloads). Otherwise no params are set and FrameLayout's default lets it match the
     * parent. Start and resume are called directly because EventBus does not replay lifecycle
     * events that fired before this view existed.
     */
    public void onCreateView(LayoutInflater inflater, int width, int height, boolean fillParent) {
        View contentView = delegate.onCreateView(inflater, null, null);
        if (!fillParent) {
            contentView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        }
        addView(contentView);
        onStart();
        onResume();
    }

    /**
     * Unregisters first so no further lifecycle event reaches this view once onDetach has nulled
     * the delegate.
     */
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        delegate.onDestroyView();
        onDetach();
    }

    /**
     * Handled on the posting thread. States other than the five matched here, such as a created
     * event, are ignored. A destroyed event for the owning activity tears the view down.
     */
    @Subscribe
    public void onLifecycle(FlutterActivityLifecycle lifecycle) {
        Log.d("FlutterWindowView", "lifeCycle:" + lifecycle.state + " hashcode:" + lifecycle.activityHashCode);
        if (contextHashCode != lifecycle.activityHashCode) {
            return;
        }

        if (TextUtils.equals(lifecycle.state, "onActivityResumed")) {
            onResume();
        } else if (TextUtils.equals(lifecycle.state, "onActivityStarted")) {
            onStart();
        } else if (TextUtils.equals(lifecycle.state, "onActivityPaused")) {
            onPause();
        } else if (TextUtils.equals(lifecycle.state, "onActivityStopped")) {
            onStop();
        } else if (TextUtils.equals(lifecycle.state, "onActivityDestroyed")) {
            onDestroyView();
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Serializable holder that lets the params map travel through putExtra and come back through
     * getSerializableExtra.
     */
    public static class SerializableMap implements Serializable {
        private Map<String, Object> map;

        public Map<String, Object> getMap() {
            return this.map;
        }

        public void setMap(Map<String, Object> map) {
            this.map = map;
        }

    }
}
