/*
 * Key/value persistence for config entries: lookup with a default, full dump, removal and saving.
 */
package com.torbenia.wwdz.config.store;

import java.util.Map;

/**
 * 配置的本地存储
 */
public interface Store {

    String get(String key, String defaultValue);

    Map<String, ?> getAll();

    void remove(String key);

    void save(String key, String value);
}
