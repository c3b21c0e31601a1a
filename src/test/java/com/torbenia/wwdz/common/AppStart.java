package com.torbenia.wwdz.common;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.torbenia.wwdz.account.utils.AccountUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.StubServer;

/**
 * Starts the back end's stand-in and, where the test runs on a plain Application, the app's own
 * start (AppUtil.init, as MainApplication does); under the manifest's Application that has run.
 */
public final class AppStart {

    private AppStart() {
    }

    public static Application start() {
        StubServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        if (AppUtil.get().getApplication() != app) {
            AppUtil.get().init(new DefaultApplicationLike(app, 0, false, 0, 0, new Intent()));
        }
        return app;
    }

    /** Signs a phone user in at the back end (its SMS code step, as the login page does) and keeps the token, as login does. */
    public static String signIn(String phone) throws IOException {
        OkHttpClient http = new OkHttpClient();
        post(http, "/user/login/sendSmsAuthCode", "{\"phone\":\"" + phone + "\"}");
        JsonObject answer = post(http, "/user/login/loginByPhoneAndAuthCode",
                "{\"phone\":\"" + phone + "\",\"authCode\":\"" + StubServer.smsCode(phone) + "\"}");
        String token = answer.getAsJsonObject("data").get("token").getAsString();
        AccountUtil.get().saveUserToken(token);
        return token;
    }

    private static JsonObject post(OkHttpClient http, String path, String json) throws IOException {
        Request request = new Request.Builder().url(StubServer.get().base + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return JsonParser.parseString(http.newCall(request).execute().body().string()).getAsJsonObject();
    }
}
