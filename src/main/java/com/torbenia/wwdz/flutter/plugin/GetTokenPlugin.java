/*
 * Handles the token call by reading the current token from the AccountService registered at router
 * path /account/serviceImpl. It returns the token to Flutter in a map under the single key token.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class GetTokenPlugin extends FlutterPlugin<Object> {

    @Override
    public void onMethodCall(@NonNull Object o, @NonNull MethodChannel.Result result) {
        Map dataMap = new HashMap();
        AccountService mAccountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");

        String rawToken = mAccountService.getToken();
        String mtoken;
        // A non-empty token is sent with the prefix "Wwdz ", so "abc" becomes "Wwdz abc". An empty
        // or null token is sent as an empty string, never as null.
        if (!TextUtils.isEmpty(rawToken)) {
            mtoken = "Wwdz " + rawToken;
        } else {
            mtoken = "";
        }

        dataMap.put("token", mtoken);

        // the token itself is kept out of the log
        Log.d("flutter", "token :" + (TextUtils.isEmpty(rawToken) ? "" : "***"));
        // The map always holds exactly one entry, token, whether or not a token exists.
        result.success(dataMap);
    }

    @Override
    public String getMehodName() {
        return "token";
    }
}
