/*
 * Static helpers over SharedPreferences that pick the typed getter or putter from the runtime
 * class of the value or default. Only String, Integer, Boolean, Float and Long are handled. The
 * short overloads target the shared wwdz_config_center file, while the longer ones take any file
 * name. Writes go through apply, so they reach memory at once and disk in the background.
 */
package com.torbenia.wwdz.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类
 */

public class SPUtils {

    private static final String FILE_NAME = "wwdz_config_center";
    public static final String CONFIG_VERSION = "wwdz_config_version";

    /**
     * 读取
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        return getParam(context, FILE_NAME, key, defaultObject);
    }

    /**
     * 保存
     */
    public static void setParam(Context context, String key, Object object) {
        setParam(context, FILE_NAME, key, object);
    }

    /**
     * 读取
     */
    public static Object getParam(Context context, String fileName, String key, Object defaultObject) {
        // The default must be non-null, and its boxed type must match how the key was stored;
        // reading a key stored as an int with a String default makes the platform throw
        // ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default type, such as Double, returns null without reading.
        return null;
    }

    /**
     * 保存
     */
    public static void setParam(Context context, String fileName, String key, Object object) {
        // An unsupported value type falls through every branch, so apply commits an empty edit and
        // nothing is stored.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }

    /**
     * 移除
     */
    public static void remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key).apply();
    }

    /**
     * 清空
     */
    public static void clear(Context context) {
        // Clears only the default file, not the per-group files written through the fileName
        // overloads.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().apply();
    }
}
