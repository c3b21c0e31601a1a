/*
 * Converts between objects and JSON text through one shared Gson instance.
 */
package com.torbenia.wwdz.wwdznet.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * A Gson instance holds no per-call state, so one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToData(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
