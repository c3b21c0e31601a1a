/*
 * Handles the Flutter sendRequest call by posting a request to the given path through
 * WwdzServiceManager and replying with a map of statusCode and responseData. Failures are also
 * answered through result.success, with the failure code and an empty body, so the Dart side never
 * receives a channel error for a failed request.
 */
package com.torbenia.wwdz.hybridflutter.container.plugin;

import android.content.ContextWrapper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.normal.SimplePostNetCallback;

import com.blankj.utilcode.util.ActivityUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestPlugin extends FlutterPlugin<HttpRequestPlugin.FlutterRequest> {

    @Override
    public void onMethodCall(@NonNull FlutterRequest args, @NonNull final MethodChannel.Result result) {
        Log.d("flutter", "FlutterRequest");
        // The request body is only the kl_data entry of data, converted to a string; with no data
        // map, no such key or a null value, an empty string is posted.
        String data = "";
        if(args.data != null && args.data.containsKey("kl_data") && args.data.get("kl_data") != null
                ) {
            data = String.valueOf(args.data.get("kl_data"));
        }
        Log.d("flutter", "request data:" + data);
        ContextWrapper app = FlutterInit.app;
        // Falls back to ActivityUtils.getTopActivity() as the context when FlutterInit.app is null.
        WwdzServiceManager.getInstance().postSimpleRequest(app == null ? ActivityUtils.getTopActivity() : app, args.path, data, new SimplePostNetCallback() {
            @Override
            public void onSuccess(@NonNull String responseData) {
                Map<String, Object> map = new HashMap<>();
                // Success always reports a fixed statusCode of 200.
                map.put("statusCode", 200);
                map.put("responseData", responseData);
                try {
                    // Replying a second time on the same result throws; the exception is printed
                    // here instead of escaping the network callback.
                    result.success(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, int code, String errMsg) {
                Map<String, Object> map = new HashMap<>();
                map.put("statusCode", code);
                map.put("responseData", "");
                try {
                    result.success(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public String getMehodName() {
        return "sendRequest";
    }

    public static class FlutterRequest implements Serializable{
        /**
         * Field names match the JSON keys produced from the call arguments in
         * FlutterPlugin.methodCall.
         */
        @SerializedName("data")
        public Map data;

        @SerializedName("path")
        public String path;
    }
}
