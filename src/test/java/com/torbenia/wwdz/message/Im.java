package com.torbenia.wwdz.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.common.AppStart;
import com.torbenia.wwdz.common.lifecycle.LifeCycleInitUtil;
import com.torbenia.wwdz.common.service.ServiceUtil;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StubServer;

/** Test steps of the message part: the app started and signed in with IM up, and the other user's side at the back end. */
final class Im {
    private Im() {
    }

    /** The app's start, a phone user signed in (profile loaded), the delayed initializers the main page runs (IM + push) and the IM login. */
    static Application signedIn(String phone) throws IOException {
        Application app = AppStart.start();
        AppStart.signIn(phone);
        AccountUtil.get().refreshUserInfo(null);
        await(() -> !AccountUtil.get().getUserId().isEmpty());
        LifeCycleInitUtil.execDelayLifecycleInit(app);
        ServiceUtil.getMessageService().autoImLogin(null);
        await(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        return app;
    }

    /** Another user's call at the back end (as that user's client would make it). */
    static JsonObject post(String token, String path, String json) throws IOException {
        Request.Builder request = new Request.Builder().url(StubServer.get().base + path);
        if (token != null) {
            request.header("kl_token", token);
        }
        return JsonParser.parseString(new OkHttpClient().newCall(request.post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string()).getAsJsonObject();
    }

    /** The unread count of the conversation with other, as the back end lists the user's conversations (-1: none). */
    static int unread(String token, String other) {
        try {
            for (com.google.gson.JsonElement c : post(token, "/im/imConversations", "{}").getAsJsonObject("data").getAsJsonArray("dataList")) {
                if (other.equals(c.getAsJsonObject().get("userId").getAsString())) {
                    return c.getAsJsonObject().get("unread").getAsInt();
                }
            }
            return -1;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a user in at the back end only (the app keeps its own user) and returns the token. */
    static String token(String phone) throws IOException {
        post(null, "/user/login/sendSmsAuthCode", "{\"phone\":\"" + phone + "\"}");
        return post(null, "/user/login/loginByPhoneAndAuthCode", "{\"phone\":\"" + phone + "\",\"authCode\":\"" + StubServer.smsCode(phone) + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
    }

    static Intent next(Application app) {
        Intent[] i = new Intent[1];
        await(() -> (i[0] = shadowOf(app).getNextStartedActivity()) != null);
        return i[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
