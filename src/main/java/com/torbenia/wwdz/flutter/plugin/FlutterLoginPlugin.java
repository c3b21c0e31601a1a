/*
 * Whenever Flutter calls jumpToLoginPage, opens the native login screen through the router path
 * /account/activity/login. Arguments are ignored and no reply is sent through result.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

public class FlutterLoginPlugin extends FlutterPlugin<Object> {

    @Override
    public void onMethodCall(@NonNull Object o, @NonNull MethodChannel.Result result) {
        RouterUtil.get().navigation("/account/activity/login");
    }

    @Override
    public String getMehodName() {
        return "jumpToLoginPage";
    }
}
