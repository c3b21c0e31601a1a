/*
 * Builds the map payloads used for extended tracking records. buildMap starts a map with a
 * description and the current time string, and setTagArray can add a tag list under "tagArray".
 * getExtMap then wraps key, value and message, puts every other entry of the source map under
 * "logData", and lifts "tagArray" to the top level. For example {trackDesc:"d", tagArray:[a]} with
 * key "k", value 1 and message "m" gives {key:"k", value:1, message:"m", logData:{trackDesc:"d"},
 * tagArray:[a]}.
 */
package com.torbenia.wwdz.common.tracker;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TrackerExtBuilder {
    private static final String KEY_LOG_DATA = "logData";
    private static final String KEY_ = "key";
    private static final String KEY_VALUE = "value";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TAG_ARRAY = "tagArray";


    public static Map<String, Object> buildMap(String trackDesc) {
        Map<String, Object> map = new HashMap<>();
        map.put("trackDesc", trackDesc);
        map.put("trackTime", WwdzDateUtils.getCurTimeStr());
        return map;
    }

    public static Map<String, Object> getExtMap(@NonNull Map<String, Object> map, @NonNull String key, int value, String message) {
        Map<String, Object> extMap = new HashMap<>();
        try {
            Map<String, Object> subMap = new HashMap<>();
            extMap.put(KEY_, key);
            extMap.put(KEY_VALUE, value);
            extMap.put(KEY_MESSAGE, message);
            // An empty source map yields only key, value and message, with no logData entry.
            if (!map.isEmpty()) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Any exception is caught and printed, so the map built up to that point is
                    // still returned.
                    if (!KEY_TAG_ARRAY.equals(entry.getKey().toString())) {
                        subMap.put(entry.getKey().toString(), entry.getValue());
                    }
                }
                extMap.put(KEY_LOG_DATA, subMap);
            }
            if (!map.isEmpty() && map.get(KEY_TAG_ARRAY) != null) {
                extMap.put(KEY_TAG_ARRAY, map.get(KEY_TAG_ARRAY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extMap;
    }

    /**
     * 设置标签数组
     */
    public static void setTagArray(@NonNull Map<String, Object> map, String... tagArray) {
        try {
            // A null or empty tag list leaves the map as it is, keeping any tag list stored
            // earlier.
            if (tagArray != null && tagArray.length > 0) {
                map.put(KEY_TAG_ARRAY, Arrays.asList(tagArray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
