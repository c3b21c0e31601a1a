/*
 * Answers Flutter with the base URL that RetrofitClientFactory gives for the network environment
 * currently held by WwdzServiceManager.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.retrofit.RetrofitClientFactory;

import io.flutter.plugin.common.MethodChannel;

public class KunlunHttpUrlPlugin extends FlutterPlugin<Object> {
    @Override
    public void onMethodCall(@NonNull Object o, @NonNull MethodChannel.Result result) {
        // The environment is read on each call and nothing is cached here.
        result.success(RetrofitClientFactory.baseUrl(WwdzServiceManager.getInstance().getWwdzNetEnv()));
    }

    @Override
    public String getMehodName() {
        return "getCurrentHttpUrl";
    }
}
