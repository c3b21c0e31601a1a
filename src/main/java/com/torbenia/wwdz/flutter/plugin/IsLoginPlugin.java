/*
 * Tells Flutter whether a user is signed in: an account service found by router path is logged in
 * when it holds a non-empty token.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

public class IsLoginPlugin extends FlutterPlugin<Object> {
    @Override
    public void onMethodCall(@NonNull Object o, @NonNull MethodChannel.Result result) {
        // TextUtils.isEmpty treats a null token and "" alike, so both count as logged out.
        boolean isLogin = !TextUtils.isEmpty(((AccountService) RouterUtil.get().getObject("/account/serviceImpl")).getToken());
        // The reply is the string "true" or "false", not a boolean.
        result.success(isLogin ? "true" : "false");
    }

    @Override
    public String getMehodName() {
        return "isLogin";
    }
}
