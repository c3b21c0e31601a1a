/*
 * Wraps SharedPreferences behind one eager singleton that holds the Application from init. Most
 * methods use the default table. The synchronous puts call commit, and putStringAsync uses apply
 * on a named table.
 */
package com.torbenia.wwdz.wwdzutils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具, 默认表 wwdz_sp; init 之后才能使用
 */
public class WwdzSPUtils {

    private static final String DEFAULT_TABLE = "wwdz_sp";
    /**
     * Created at class load, so get() never returns null, but the instance is unusable until init
     * has set application.
     */
    private static final WwdzSPUtils INSTANCE = new WwdzSPUtils();
    /**
     * sp() dereferences this field, so any read or write before init throws a
     * NullPointerException.
     */
    private Application application;

    public static WwdzSPUtils get() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    private SharedPreferences sp(String table) {
        return application.getSharedPreferences(table, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        // commit writes to disk before returning, so the value is stored by the time the call
        // ends.
        sp(DEFAULT_TABLE).edit().putString(key, value).commit();
    }

    /**
     * 异步写入指定表
     */
    public void putStringAsync(String table, String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp(table).edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as "".
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getString(DEFAULT_TABLE, key, defValue);
    }

    public String getString(String table, String key, String defValue) {
        return sp(table).getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp(DEFAULT_TABLE).edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as 0.
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp(DEFAULT_TABLE).getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp(DEFAULT_TABLE).edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp(DEFAULT_TABLE).getBoolean(key, defValue);
    }

    public void removeKey(String key) {
        sp(DEFAULT_TABLE).edit().remove(key).commit();
    }
}
