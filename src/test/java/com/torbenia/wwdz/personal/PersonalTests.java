package com.torbenia.wwdz.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.account.model.UserLoginModel;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.account.utils.AccountUtil;
import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.view.xnumberkeyboard.XNumberKeyboardView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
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

    /**
     * Runs the main looper until the condition holds (network answers arrive on other threads);
     * the looper's clock moves on with real time, so the app's delayed retries come due.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            StartRunner.settle(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", met);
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
        long end = System.currentTimeMillis() + 20_000;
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

    /**
     * Presses keys on the pay keyboard dialog shown over the activity: each digit, or "删除"
     * (the delete key).
     */
    public static void typeOnPayKeyboard(Activity a, String keys) {
        await(() -> keyboard(a) != null);
        XNumberKeyboardView keyboard = keyboard(a);
        for (int i = 0; i < keys.length(); i++) {
            String key = keys.startsWith("删除", i) ? "删除" : keys.substring(i, i + 1);
            i += key.length() - 1;
            for (View row : children(keyboard)) {
                for (View k : children((ViewGroup) row)) {
                    if (key.contentEquals(((TextView) k).getText())) {
                        k.performClick();
                    }
                }
            }
            StartRunner.settle(20);
        }
    }

    private static XNumberKeyboardView keyboard(Activity a) {
        for (View root : StartRunner.roots(a)) {
            XNumberKeyboardView k = StartRunner.find(root, XNumberKeyboardView.class);
            if (k != null && k.isShown()) {
                return k;
            }
        }
        return null;
    }

    private static List<View> children(ViewGroup group) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(group.getChildAt(i));
        }
        return out;
    }

    /**
     * Picks an image "from the album" in the app's media sheet: the sheet's item, then the media
     * selector page, whose gallery (the device's part) hands it a new JPEG file.
     */
    public static void pickFromGallery(Activity a) {
        TextView album = awaitView(a, "从相册选择");
        View item = album;
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        tap(item);
        Activity selector = StartRunner.next();
        assertNotNull("no media selector", selector);
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            File file = File.createTempFile("pick", ".jpg", a.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setRealPath(file.getPath());
            media.setMimeType("image/jpeg");
            PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        await(selector::isFinishing);
    }

    private static TextView awaitView(Activity a, String text) {
        TextView[] found = new TextView[1];
        await(() -> {
            for (View root : StartRunner.roots(a)) {
                found[0] = findText(root, text);
                if (found[0] != null) {
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (View child : children((ViewGroup) view)) {
                TextView t = findText(child, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A user's tap: after the app's double-tap filter window (WwdzFastClickUtils, real time). */
    public static void tap(View view) {
        StartRunner.settle(1000);
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        StartRunner.settle(100);
    }
}
