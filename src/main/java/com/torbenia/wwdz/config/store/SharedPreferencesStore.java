/*
 * Stores string config values for one named group in its own SharedPreferences file, passing
 * reads, writes and removals to SPUtils. Keys are trimmed and lowercased before each read, write
 * or removal, so "Foo " and "foo" address the same entry. In debug builds the first save loads a
 * key list from preferences, and keys in that list are skipped on save.
 */
package com.torbenia.wwdz.config.store;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.config.WwdzConfigManager;
import com.torbenia.wwdz.config.utils.SPUtils;
import com.torbenia.wwdz.config.utils.WwdzConfigWhiteList;

import java.util.Map;

public class SharedPreferencesStore implements Store {

    private Context context;
    private String groupName;

    public SharedPreferencesStore(Context context, String groupName) {
        this.context = context.getApplicationContext();
        // The prefix keeps each group in a separate preferences file, so group "a" is stored in
        // the file wwdz_config_a.
        this.groupName = "wwdz_config_" + groupName;
    }

    @Override
    public String get(String key, String defaultValue) {
        String retValue = defaultValue;
        if (!TextUtils.isEmpty(key)) {
            key = key.trim().toLowerCase();
            // Passing the String default makes SPUtils read the entry with getString.
            retValue = String.valueOf(SPUtils.getParam(context, groupName, key, defaultValue));
        }
        return retValue;
    }

    @Override
    public Map<String, ?> getAll() {
        // Returns the raw entries, with keys as they were stored, that is, already trimmed and
        // lowercased.
        return context.getSharedPreferences(groupName, context.MODE_PRIVATE).getAll();
    }

    @Override
    public void remove(String key) {
        if (!TextUtils.isEmpty(key)) {
            key = key.trim().toLowerCase();
            SPUtils.remove(context, groupName,  key);
        }
    }

    @Override
    public void save(String key, String value) {
        if (WwdzConfigManager.isDebug) {//debug包首次保存时初始化白名单
            if(!WwdzConfigManager.isInitWhite){
                WwdzConfigWhiteList.initDebugList(context);
                WwdzConfigManager.isInitWhite = true;
            }
        }
        //只有不在白名单的key值才存入SharedPreferences
        if (!TextUtils.isEmpty(key) && !WwdzConfigWhiteList.debugList.contains(key.toLowerCase())) {
            key = key.trim().toLowerCase();
            SPUtils.setParam(context, groupName, key, value);
        }
    }
}
