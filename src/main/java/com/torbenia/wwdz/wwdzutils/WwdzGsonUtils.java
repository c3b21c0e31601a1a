/*
 * Wraps one shared Gson instance for parsing JSON into beans or bean lists and for serialising
 * objects.
 */
package com.torbenia.wwdz.wwdzutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class WwdzGsonUtils {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static <T> T getBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> getBeanList(String json, Class<T> clazz) {
        // getParameterized builds the runtime type List<clazz>, so the elements are parsed as
        // clazz and not as Gson's default maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
