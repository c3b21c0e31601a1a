/*
 * Builds request headers for Flutter. The call names a path and optional params. The params are
 * turned into JSON, KunlunHeaderUtils derives headers from the application, the path and that
 * JSON, and the headers go back as a JSON string.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdznet.utils.KunlunHeaderUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.HashMap;

public class KunlunNetHeaderPlugin extends FlutterPlugin<KunlunNetHeaderPlugin.NetHeaders> {
    /**
     * Set once in the constructor and passed to KunlunHeaderUtils on every call.
     */
    private Application application;

    public KunlunNetHeaderPlugin(Application application) {
        this.application = application;
    }

    @Override
    public void onMethodCall(@NonNull NetHeaders netHeaders, @NonNull MethodChannel.Result result) {
        // When params is null, the request content passed on stays an empty string rather than
        // JSON of a null map.
        String requestContent = "";
        if (netHeaders.params != null) {
            requestContent = GsonUtils.toJson(netHeaders.params);
        }
        String headers = GsonUtils.toJson(KunlunHeaderUtils.getHeaders(application, netHeaders.path, requestContent));
        result.success(headers);
    }

    @Override
    public String getMehodName() {
        return "headers";
    }

    /**
     * Fields are public and read directly; params may hold any JSON values under string keys.
     */
    public static class NetHeaders implements Serializable {
        @SerializedName("path")
        public String path;
        @SerializedName("params")
        public HashMap<String, Object> params;
    }
}
