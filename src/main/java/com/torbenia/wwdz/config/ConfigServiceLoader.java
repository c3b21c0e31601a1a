/*
 * Caches one DefaultConfigService per group name and tracks the locally stored config version. The
 * version is read once from preferences under "wwdz_config_version" at construction.
 * setLocalConfigVersion and resetVersion each write both the field and the preference, so the two
 * stay in step. save reuses a group's cached service or creates one without loading it, then hands
 * it the list.
 */
package com.torbenia.wwdz.config;

import android.content.Context;

import com.torbenia.wwdz.config.service.impl.DefaultConfigService;
import com.torbenia.wwdz.config.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigServiceLoader {

    private Context context;
    private Map<String, DefaultConfigService> classIConfigServiceMap;
    private long localConfigVersion;

    public ConfigServiceLoader(Context context) {
        // Keeping only the application context means an Activity passed in is not held by this
        // loader.
        this.context = context.getApplicationContext();
        classIConfigServiceMap = new HashMap<>();
        loadVersion();
    }

    private void loadVersion() {
        try {
            // The cast needs the stored value to be a Long; if reading or casting throws, the
            // error is printed and the version stays 0.
            localConfigVersion = (long) SPUtils.getParam(context, "wwdz_config_version", 0L);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public long getVersion() {
        return localConfigVersion;
    }

    /**
     * The first call for a group decides whether it is loaded at once; later calls return the
     * cached instance and ignore loadNow. So a service first created with false is not loaded by a
     * later load(name, true).
     */
    public DefaultConfigService load(String groupName, boolean loadNow) {
        if (classIConfigServiceMap.containsKey(groupName)) {
            return classIConfigServiceMap.get(groupName);
        } else {
            DefaultConfigService defaultConfigService = new DefaultConfigService(groupName, context);
            if (loadNow)
                defaultConfigService.load();
            classIConfigServiceMap.put(groupName, defaultConfigService);
            return defaultConfigService;
        }
    }

    public void resetVersion() {
        localConfigVersion = 0;
        SPUtils.setParam(context, "wwdz_config_version", 0L);
    }

    public void save(String groupName, List<ConfigResponse.ConfigBean> list) {
        DefaultConfigService defaultConfigService;
        if (classIConfigServiceMap.containsKey(groupName)) {
            defaultConfigService = classIConfigServiceMap.get(groupName);
        } else
            defaultConfigService = load(groupName, false);
        defaultConfigService.save(list);
    }

    public void setLocalConfigVersion(long localConfigVersion) {
        this.localConfigVersion = localConfigVersion;
        SPUtils.setParam(context, "wwdz_config_version", localConfigVersion);
    }

}
