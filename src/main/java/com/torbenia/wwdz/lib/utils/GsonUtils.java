/*
 * Converts JSON text to objects and objects back to JSON, through one shared Gson with default
 * settings.
 */
package com.torbenia.wwdz.lib.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T toBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static String toString(Object object) {
        return GSON.toJson(object);
    }
}
