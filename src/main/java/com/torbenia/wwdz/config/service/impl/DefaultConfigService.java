package com.torbenia.wwdz.config.service.impl;

import android.content.Context;

import com.torbenia.wwdz.config.ConfigResponse;
import com.torbenia.wwdz.config.store.SharedPreferencesStore;
import com.torbenia.wwdz.config.store.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个分组的配置: 存在 SharedPreferencesStore 中, 内存里保留一份
 */
public class DefaultConfigService {

    private final Store store;
    private final Map<String, String> configMap = new HashMap<>();
    private boolean loaded;

    public DefaultConfigService(String groupName, Context context) {
        store = new SharedPreferencesStore(context, groupName);
    }

    /**
     * 从本地存储读入内存
     */
    public synchronized void load() {
        configMap.clear();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            configMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        loaded = true;
    }

    /**
     * Stores each bean (white-listed keys are skipped by the store) and reloads, so the memory copy
     * matches what is stored.
     */
    public synchronized void save(List<ConfigResponse.ConfigBean> list) {
        for (ConfigResponse.ConfigBean bean : list) {
            store.save(bean.getConfigKey(), bean.getConfigValue());
        }
        load();
    }

    /**
     * Loads from storage on first use.
     */
    public synchronized Map<String, String> getConfigMap() {
        if (!loaded) {
            load();
        }
        return new HashMap<>(configMap);
    }
}
