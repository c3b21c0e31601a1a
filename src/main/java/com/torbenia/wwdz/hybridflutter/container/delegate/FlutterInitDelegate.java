/*
 * Abstract hooks an app supplies to customize Flutter engine startup, route recovery and plugin
 * registration.
 */
package com.torbenia.wwdz.hybridflutter.container.delegate;

import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.plugin.HttpRequestPlugin;

import io.flutter.embedding.engine.FlutterShellArgs;

public abstract class FlutterInitDelegate {

    public abstract void onStartEngined(FlutterShellArgs args);

    public abstract void init();

    public abstract String[] getRecoveryActivityWhiteList();

    public abstract void onEngineCreated();

    public abstract void onRouteRecovery();

    /**
     * Always registers HttpRequestPlugin before the subclass's own method plugins.
     * WMethodChannelBridge calls this when a method name is not yet registered.
     */
    public void addMethodFlutterPlugins(){
        FlutterInit.addMethodPlugin(new HttpRequestPlugin());
        addMethodPlugins();
    }

    public abstract void addMethodPlugins();

    public abstract void addEventPlugins();
}
