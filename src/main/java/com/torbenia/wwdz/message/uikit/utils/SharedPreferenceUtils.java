/*
 * Stores and reads SharedPreferences values, choosing the typed getter or putter from the runtime
 * simple class name of the value or default, and falling back to a JSON string for any other
 * class. Single values go through getData and putData with a plain Gson. Lists go through
 * putListData and getListData, which keep the whole list as one JSON array string under the key
 * and use a Gson with UriSerializer so Uri fields round-trip as strings. A key must be read back
 * with the same kind of default it was written with.
 */
package com.torbenia.wwdz.message.uikit.utils;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.LinkedList;

/**
 * SharedPreferences 工具类
 */
public class SharedPreferenceUtils {

    /**
     * 读取Preferences数据
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 读取结果
     */
    public static Object getData(SharedPreferences sp, String key, Object defaultValue) {
        Object result = defaultValue;
        // defaultValue must be non-null, since its class name picks the branch: a Boolean default
        // reads with getBoolean, an Integer with getInt, and any other class reads the key as a
        // JSON string.
        String type = defaultValue.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    result = sp.getBoolean(key, (Boolean) defaultValue);
                    break;
                case "Integer":
                    result = sp.getInt(key, (Integer) defaultValue);
                    break;
                case "Long":
                    result = sp.getLong(key, (Long) defaultValue);
                    break;
                case "Float":
                    result = sp.getFloat(key, (Float) defaultValue);
                    break;
                case "String":
                    result = sp.getString(key, (String) defaultValue);
                    break;
                default:
                    // 取自定义数据对象
                    Gson gson = new Gson();
                    // An empty or missing string leaves result as defaultValue; otherwise the JSON
                    // is parsed into defaultValue's exact class with a Gson that has no
                    // UriSerializer registered.
                    String json = sp.getString(key, "");
                    if (!json.equals("") && json.length() > 0) {
                        result = gson.fromJson(json, defaultValue.getClass());
                    }
                    break;
            }
        } catch (Exception e) {
            // A type mismatch, such as a key stored as a String but read with an Integer default,
            // or unparsable JSON, ends here and returns null rather than the default.
            result = null;
            e.printStackTrace();
        }
        return result;
    }


    public static class UriSerializer implements JsonSerializer<Uri>, JsonDeserializer<Uri> {
        //实现serialize()方法来将Uri对象转换为String类型
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            // A Uri is written as its full string form and turned back into a Uri by deserialize
            // through Uri.parse.
            return new JsonPrimitive(src.toString());
        }

        //实现deserialize()方法来将String类型转换为Uri对象
        @Override
        public Uri deserialize(JsonElement json, Type typeOfT,
                               JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.getAsString());
        }
    }

    public static <T> LinkedList<T> getListData(SharedPreferences sp, String key, Class<T> cl) {
        LinkedList<T> list = new LinkedList<>();
        Gson gson = null;
        // 取自定义数据对象
        String json = sp.getString(key, "");
        // A missing or empty key gives an empty list; a stored value that is not a JSON array
        // makes parse or getAsJsonArray throw to the caller, since nothing here catches it.
        if (!json.equals("") && json.length() > 0) {
            gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create(); //为Gson设置UriSerializer
            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement temp : jsonArray) {
                // Each array element is converted to cl on its own, so the list keeps the stored
                // array order.
                T bean = gson.fromJson(temp, cl);
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 更新Preferences数据
     *
     * @param key   键
     * @param value 值
     * @return 操作结果
     */
    public static boolean putData(SharedPreferences sp, String key, Object value) {
        boolean result = false;
        SharedPreferences.Editor sharedata = sp.edit();
        // value must be non-null; its simple class name chooses the editor call, and any other
        // class is stored as Gson JSON, which getData later parses back into the default's class.
        String type = value.getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    sharedata.putBoolean(key, (Boolean) value);
                    break;
                case "Long":
                    sharedata.putLong(key, (Long) value);
                    break;
                case "Float":
                    sharedata.putFloat(key, (Float) value);
                    break;
                case "Integer":
                    sharedata.putInt(key, (Integer) value);
                    break;
                case "String":
                    sharedata.putString(key, (String) value);
                    break;
                default:
                    // 自定义数据,用json保存
                    Gson gson = new Gson();
                    String json = gson.toJson(value);
                    sharedata.putString(key, json);
                    break;
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // apply runs even after a failure and writes asynchronously; result is true only when the
        // put step finished without an exception.
        sharedata.apply();
        return result;
    }

    public static <T> boolean putListData(SharedPreferences sp, String key, LinkedList<T> list) {
        boolean result = false;
        SharedPreferences.Editor sharedata = sp.edit();
        JsonArray array = new JsonArray();
        // An empty list stores "[]" and returns false without looking at element types.
        if (list.size() <= 0) {
            sharedata.putString(key, array.toString());
            sharedata.apply();
            return result;
        }
        // The first element's class decides the branch for the whole list, so [1, "a"] takes the
        // Integer branch, fails the cast on "a", and returns false without storing the key.
        String type = list.get(0).getClass().getSimpleName();
        try {
            switch (type) {
                case "Boolean":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Boolean) list.get(i));
                    }
                    break;
                case "Long":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Long) list.get(i));
                    }
                    break;
                case "Float":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Float) list.get(i));
                    }
                    break;
                case "Integer":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((Integer) list.get(i));
                    }
                    break;
                case "String":
                    for (int i = 0; i < list.size(); i++) {
                        array.add((String) list.get(i));
                    }
                    break;
                default:
                    // Other element types become JSON trees one by one, with Uri fields written as
                    // strings, so a list of two objects is stored as a two-element array string.
                    Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create(); //为Gson设置UriSerializer
                    for (int i = 0; i < list.size(); i++) {
                        JsonElement jsonElement = gson.toJsonTree(list.get(i));
                        array.add(jsonElement);
                    }
                    break;
            }
            sharedata.putString(key, array.toString());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        sharedata.apply();
        return result;
    }
}
