/*
 * Connects the app to the FlutterInit container. execute() installs the route interceptor, this
 * delegate and a log tracker, then initializes FlutterInit with the stored Application. As the
 * delegate, init() adds the method plugins and then the event plugins through FlutterHelper.
 * onRouteRecovery installs a new interceptor instance.
 */
package com.torbenia.wwdz.flutter.intercept;

import android.app.Application;
import android.os.Looper;

import com.torbenia.wwdz.common.flutter.FlutterHelper;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.delegate.FlutterInitDelegate;
import com.torbenia.wwdz.wwdznet.utils.HandlerUtils;

import io.flutter.embedding.engine.FlutterShellArgs;

import java.util.HashMap;
import java.util.Map;

/**
 *  Flutter初始化
 */
public class FlutterTask extends FlutterInitDelegate {
    private static Map<String, String> defaultPageTitles = new HashMap<>();
    private final String pageTitleStr = "{}";

    private Application application;

    public FlutterTask(Application application) {
        this.application = application;
    }

    @Override
    public void addEventPlugins() {
        FlutterHelper.addEventPlugins();
    }

    @Override
    public void addMethodPlugins() {
        FlutterHelper.addMethodPlugins();
    }

    public void execute() {
        // When called off the main thread, the same call is posted to the UI thread and this call
        // returns, so the setup below runs only on the main looper.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            HandlerUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            });
            return;
        }

        // The interceptor, delegate and tracker are all set before FlutterInit.init receives the
        // application.
        FlutterInit.setFlutterRouteInterceptor(new WFlutterRouteInterceptor());
        FlutterInit.setFlutterInitDelegate(this);
        FlutterInit.setFlutterLogTracker(new WFlutterLogTracker());
        FlutterInit.init(application);
    }

    @Override
    public void onEngineCreated() {

    }

    @Override
    public void init() {
        addMethodPlugins();
        addEventPlugins();
    }

    @Override
    public void onStartEngined(FlutterShellArgs args) {

    }

    @Override
    public void onRouteRecovery() {
        FlutterInit.setFlutterRouteInterceptor(new WFlutterRouteInterceptor());
    }

    @Override
    public String[] getRecoveryActivityWhiteList() {
        // Returns an empty array, so no activity names are whitelisted.
        return new String[0];
    }

}
