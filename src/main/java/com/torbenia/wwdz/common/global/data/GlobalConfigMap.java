/*
 * Holds a static map from page name to scene config, parsed from a remote config value that falls
 * back to a built-in JSON default. init replaces the map. getSceneByLog looks up one key taken
 * from a '#'-separated page string, and contain checks for a key. Any lookup made before init sees
 * an empty map.
 */
package com.torbenia.wwdz.common.global.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.torbenia.wwdz.common.utils.WwdzConfigHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class GlobalConfigMap {
    private static final String DEFAULT_CONFIG = "{ \"社区视频\": { \"scene\": \"watchVideo\" , \"showEnable\": true }, \"拍品详情\": { \"scene\": \"bid\" , \"showEnable\":true}, \"用户直播\": { \"scene\": \"liveWatch\", \"showEnable\": true }, \"热门搜索结果\": { \"scene\": \"searchScan\", \"showEnable\": true }, \"最近搜索结果\": { \"scene\": \"searchScan\", \"showEnable\": true } }";
    private static Map<String , LocalBusinessConfig > globalConfigMap  = new HashMap<>();
    /**
     * Parses the JSON with Gson; a null parse result and a syntax error both give a new empty map
     * instead of null.
     */
    public static Map<String, LocalBusinessConfig> getMap(String json) {
        try{
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, LocalBusinessConfig>>()
            {}.getType();
            Map<String, LocalBusinessConfig> map = gson.fromJson(json, type);
            if(map == null){
                return new HashMap<>();
            }
            return map;
        }catch (JsonSyntaxException e) {
            e.printStackTrace();
            return new HashMap<>();
        }
    }

    public static LocalBusinessConfig getSceneByLog(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            return null;
        }
        // Java's split drops trailing empty segments. For example, "a#b#c" gives three segments
        // and looks up "c", while "page#" gives one segment and looks up "page".
        String[] logSegments = currentUrl.split("#");
        String firstName = "";
        if (logSegments.length == 1) {
            firstName = logSegments[0];
        }
        // a single segment is used as the key itself, otherwise the last one
        String secondName = firstName;
        if (logSegments.length >= 2) {
            secondName  = logSegments[logSegments.length - 1];
        }
        return globalConfigMap.get(secondName);
    }

    public static boolean contain(String secondName) {
        return globalConfigMap.containsKey(secondName);
    }

    public static void init() {
        // A stored remote value takes precedence over DEFAULT_CONFIG; if that value is not valid
        // JSON, the map becomes empty rather than falling back to the default.
        String spmJson = WwdzConfigHelper.getConfig("GlobalActivePageConfig", DEFAULT_CONFIG);
        globalConfigMap = getMap(spmJson);
    }
}
