/*
 * Stores and reads values in one SharedPreferences file, opened in private mode under the given
 * name. save picks a typed put from the value's runtime type, and writes anything that is not an
 * Integer, Long, Float, Boolean or String as a Gson JSON string. parse makes the same choice from
 * the requested class, so a key must be read with the class it was saved with. Every write uses
 * its own editor and commit, which blocks until the write ends and returns whether it succeeded.
 */
package com.torbenia.wwdz.common.lifecycle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

public class PrefsManager {
    private Context mContext;
    private SharedPreferences mPrefs;
    private Gson mGson = new Gson();

    public PrefsManager(Context context, String name) {
        mContext = context;
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each put opens a fresh editor and commits it at once, so one call writes one key and nothing
     * is batched across calls.
     */
    private boolean putBoolean(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    private boolean putFloat(String key, float value) {
        return mPrefs.edit().putFloat(key, value).commit();
    }

    private boolean putInt(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    private boolean putLong(String key, long value) {
        return mPrefs.edit().putLong(key, value).commit();
    }

    private boolean putString(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    /**
     * 删除全部数据
     */
    public boolean clear() {
        return mPrefs.edit().clear().commit();
    }

    /**
     * 判断是否存在Key
     *
     * @param key
     * @return boolean
     */
    public boolean contain(String key) {
        return mPrefs.contains(key);
    }

    /**
     * Picks the getter from the requested class. For the five built-in types, defaultValue is cast
     * and unboxed, so it must not be null there. If the stored value has another type,
     * SharedPreferences throws ClassCastException. For any other class, a missing key makes
     * defaultValue serialize to JSON and parse back into a new object. For example, save(key, 1.5)
     * stores the text "1.5", and parse(key, Double.class, 0.0) reads it back through Gson as 1.5.
     */
    @SuppressWarnings("unchecked")
    public <T> T parse(String key, Class<T> type, T defaultValue) {

        if (type == Integer.class) {
            int value = mPrefs.getInt(key, (Integer) defaultValue);
            return (T) Integer.valueOf(value);
        } else if (type == Long.class) {
            long value = mPrefs.getLong(key, (Long) defaultValue);
            return (T) Long.valueOf(value);
        } else if (type == String.class) {
            String value = mPrefs.getString(key, (String) defaultValue);
            return (T) value;
        } else if (type == Float.class) {
            float value = mPrefs.getFloat(key, (Float) defaultValue);
            return (T) Float.valueOf(value);
        } else if (type == Boolean.class) {
            boolean value = mPrefs.getBoolean(key, (Boolean) defaultValue);
            return (T) Boolean.valueOf(value);
        } else {
            String strVal = mPrefs.getString(key, mGson.toJson(defaultValue));
            return mGson.fromJson(strVal, type);
        }
    }

    /**
     * 删除数据
     *
     * @param key 指定key
     * @return 成功/失败
     */
    public boolean remove(String key) {
        SharedPreferences.Editor editor = mPrefs.edit().remove(key);
        return editor.commit();
    }

    /**
     * 保存数据
     *
     * @param key 键
     * @param obj 值
     * @return 成功/失败
     */
    @SuppressWarnings("unchecked")
    public <T> boolean save(String key, T obj) {
        // A null value goes to putString with null, which SharedPreferences treats as removing the
        // key, so contain then returns false.
        if (obj == null) {
            return putString(key, null);
        } else if (obj instanceof Integer) {
            return putInt(key, (Integer) obj);
        } else if (obj instanceof String) {
            return putString(key, (String) obj);
        } else if (obj instanceof Long) {
            return putLong(key, (Long) obj);
        } else if (obj instanceof Float) {
            return putFloat(key, (Float) obj);
        } else if (obj instanceof Boolean) {
            return putBoolean(key, (Boolean) obj);
        } else {
            // Fallback for every other type, Double and Short included; these are stored as JSON
            // strings and must be read back through parse's Gson branch with the same class.
            return putString(key, mGson.toJson(obj));
        }
    }

    /**
     * 获取大小
     * @return
     */
    public int size(){
        // Counts every stored key whatever its type; the null check returns 0 when no map comes
        // back.
        Map<String, ?> all = mPrefs.getAll();
        if (all == null) {
            return 0;
        }
        return all.size();
    }
}
