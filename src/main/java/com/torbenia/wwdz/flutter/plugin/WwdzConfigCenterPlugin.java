/*
 * Fetches one config value for Flutter. The key from the call is passed to
 * WwdzConfigHelper.getConfig with "" as the default. The reply is a map that echoes the key next
 * to its value.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.utils.WwdzConfigHelper;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WwdzConfigCenterPlugin extends FlutterPlugin<WwdzConfigCenterPlugin.WwdzConfigCenter> {
    @Override
    public void onMethodCall(@NonNull WwdzConfigCenter wwdzConfigCenter, @NonNull MethodChannel.Result result) {
        // Reply shape: key "k" gives {"key": "k", "value": <config for k>}.
        Map<String, Object> map = new HashMap<>();
        map.put("key", wwdzConfigCenter.key);
        map.put("value", WwdzConfigHelper.getConfig(wwdzConfigCenter.key, ""));
        // Every reply is logged as JSON under the tag "devlog".
        Log.d("devlog", "map:" + WwdzGsonUtils.toJson(map));
        result.success(map);
    }

    @Override
    public String getMehodName() {
        return "getWwdzConfig";
    }

    public static class WwdzConfigCenter implements Serializable {
        @SerializedName("key")
        public String key;
    }
}
