/*
 * Returns every config entry held by WwdzConfigManager to Flutter as a map, after logging the map
 * as JSON. Call arguments are ignored.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.config.WwdzConfigManager;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class FlutterQueryConfigMapPlugin extends FlutterPlugin<Object> {

    @Override
    public void onMethodCall(@NonNull Object o, @NonNull MethodChannel.Result result) {
        WwdzConfigManager wwdzConfigManager = WwdzConfigManager.getInstance(AppUtil.get().getApplication());
        Map params = wwdzConfigManager.getAllConfig();
        LogUtils.d("QueryConfigMap:map:" +WwdzGsonUtils.toJson(params));
        // The map is sent as-is, so its keys and values must be types the Flutter method channel
        // codec can encode.
        result.success(params);
    }

    @Override
    public String getMehodName() {
        return "queryConfigMap";
    }
}
