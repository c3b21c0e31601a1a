/*
 * Process-wide entry point for remote configuration. The singleton registers itself with
 * WwdzServiceManager as the net config callback. When a version string arrives, onConfigVersion
 * compares it with the loader's stored version and starts a fetch through ConfigRequestSender only
 * if the incoming version is larger. Group services come from the shared ConfigServiceLoader,
 * either on demand or, through preload, with the default group loaded at once. A debug flag read
 * by reflection when the class loads makes the first fetch also set up the config white list.
 */
package com.torbenia.wwdz.config;

import android.content.Context;
import android.util.Log;

import com.torbenia.wwdz.config.net.ConfigRequestSender;
import com.torbenia.wwdz.config.net.WwdzGetConfigListener;
import com.torbenia.wwdz.config.service.impl.DefaultConfigService;
import com.torbenia.wwdz.config.utils.FastEventUtils;
import com.torbenia.wwdz.config.utils.WwdzConfigWhiteList;
import com.torbenia.wwdz.wwdznet.WwdzNetConfigCallback;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;

import java.lang.reflect.Method;
import java.util.Map;

public class WwdzConfigManager implements WwdzNetConfigCallback {
    public static Boolean isDebug = false;

    static {
        try {
            // The class is looked up by name at run time, and invoke(null) needs a static method.
            // If the class or method is missing, or the call throws, isDebug stays false.
            Class aClass = Class.forName("com.torbenia.wwdz.util.Builder");
            Method method = aClass.getMethod("isChangeEnvironmentState");
            isDebug = (Boolean) method.invoke(null);
            Log.d("Config", "isDebug:" + isDebug);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static boolean isInitWhite = false;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile WwdzConfigManager INSTANCE;
    private ConfigServiceLoader configServiceLoader;
    private WwdzGetConfigListener wwdzGetConfigListener;
    private Context context;

    private WwdzConfigManager(Context context) {
        this.context = context.getApplicationContext();
        configServiceLoader = new ConfigServiceLoader(this.context);
        // Registration happens in the constructor, so version callbacks reach this manager only
        // after getInstance has been called once.
        WwdzServiceManager.getInstance().setWwdzNetConfigCallback(this);
    }

    /**
     * Only the context of the first call is used; later calls return the same instance whatever
     * context they pass.
     */
    public static WwdzConfigManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (WwdzConfigManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WwdzConfigManager(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public Map<String, String> getAllConfig() {
        DefaultConfigService defaultConfigService = getConfigService(ConfigGroup.DEFAULT.groupName, false);
        return defaultConfigService.getConfigMap();
    }

    public DefaultConfigService getConfigService(String groupName) {
        return getConfigService(groupName, false);
    }

    public WwdzGetConfigListener getWwdzGetConfigListener() {
        return wwdzGetConfigListener;
    }

    @Override
    public void onConfigVersion(String configVersionStr) {
        //快速事件判断
        if (FastEventUtils.isFastEvent()) {
            return;
        }
        Log.d("Config", "onConfigVersion configVersionStr:" + configVersionStr);
        try {
            // A non-numeric string throws NumberFormatException, which is caught and printed.
            // Example: with stored version 5, "7" starts a fetch, while "5" or "3" does nothing.
            long configVersion = Long.parseLong(configVersionStr);
            if (configServiceLoader.getVersion() < configVersion) {
                refreshConfig(configVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void preload() {
        getConfigService(ConfigGroup.DEFAULT.groupName, true);
    }

    /**
     * Fetches without comparing versions and, on success, records version 1, so a later
     * onConfigVersion with any value above 1 triggers another fetch.
     */
    public void refreshConfig() {
        refreshConfig(1L);
    }

    public void resetVersion() {
        configServiceLoader.resetVersion();
    }

    public void setWwdzGetConfigListener(WwdzGetConfigListener wwdzGetConfigListener) {
        this.wwdzGetConfigListener = wwdzGetConfigListener;
    }

    private void refreshConfig(long configVersion) {
        // In debug runs the white list is set up once per process, before the first fetch.
        if (isDebug && !isInitWhite) {
            WwdzConfigWhiteList.initDebugList(context);
            isInitWhite = true;
        }
        ConfigRequestSender.refreshConfig(context, configServiceLoader, configVersion);
    }


    /**
     * With sycLoad true the group is loaded at once, but only if this is the first request for
     * that group.
     */
    public DefaultConfigService getConfigService(String groupName, boolean sycLoad) {
        return configServiceLoader.load(groupName, sycLoad);
    }
}
