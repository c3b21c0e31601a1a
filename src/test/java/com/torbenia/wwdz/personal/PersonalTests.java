package com.torbenia.wwdz.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A user's steps shared by the personal tests: open a route, wait for the stand-in, read what shows. */
public final class PersonalTests {
    private PersonalTests() {
    }

    /**
     * Signs in an account on file as the debug account switcher does (its test code 656565): the
     * login call, then the token and the login success the switcher stores.
     */
    public static void signIn(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("authCode", "656565");
        String[] token = {null};
        WwdzServiceManager.getInstance().create(AccountServiceApi.class).loginByPhoneAndAuthCode(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<UserLoginModel>>(null) {
                    @Override
                    public void onSuccess(WwdzNetResponse<UserLoginModel> response) {
                        token[0] = response.getData().getToken();
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserLoginModel> response) {
                        throw new AssertionError("sign-in refused");
                    }
                });
        await(() -> token[0] != null);
        AccountUtil.get().saveUserToken(token[0]);
        AccountUtil.get().saveLoginStatus(0);
        AccountUtil.get().loginSuccess();
        await(() -> phone.equals(AccountUtil.get().getPhone()));
    }

    /** Follows a route (or deep link) and starts the activity it asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String route, Bundle bundle) {
        if (bundle == null) {
            RouterUtil.get().navigation(route);
        } else {
            RouterUtil.get().navigation(route, bundle);
        }
        Activity a = StartRunner.next();
        assertNotNull("nothing opened for " + route, a);
        return (T) a;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            StartRunner.settle(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The texts the activity and its dialogs show. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (View root : StartRunner.roots(a)) {
            StartRunner.texts(root, out);
        }
        return out;
    }

    /** Waits until the activity shows a text containing this one. */
    public static void awaitText(Activity a, String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            for (String t : texts(a)) {
                if (t.contains(text)) {
                    return;
                }
            }
            StartRunner.settle(20);
        }
        throw new AssertionError("\"" + text + "\" not shown; shown: " + texts(a));
    }

    /** A user's tap: after the app's double-tap filter window (WwdzFastClickUtils, real time). */
    public static void tap(View view) {
        StartRunner.settle(1000);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        StartRunner.settle(100);
    }
}
