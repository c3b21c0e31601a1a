/*
 * Holds a list of config keys, read from the default preferences file as a JSON array of strings.
 */
package com.torbenia.wwdz.config.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WwdzConfigWhiteList {

    public static List<String> debugList = new ArrayList<>();

    /**
     * Malformed JSON yields an empty list, but Gson returns null for empty input, so callers must
     * handle null.
     */
    public static List<String> getList(String jsonString) {
        List<String> beanList = null;
        try {
            beanList = new Gson().fromJson(jsonString, new TypeToken<List<String>>() {}.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            beanList = new ArrayList<>();
        }
        return beanList;
    }

    public static void initDebugList(Context context){
        List<String> list = getList(SPUtils.getParam(context,"configCenterWhiteList","").toString());
        // A null result, as for the empty default, clears the existing list in place instead of
        // replacing it.
        if(null != list){
            debugList = list;
        }else{
            debugList.clear();
        }
    }

}
