package com.torbenia.wwdz.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.torbenia.wwdz.b2b.StartRunner;
import com.torbenia.wwdz.common.router.RouterUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A user's steps shared by the personal tests: open a route, wait for the stand-in, read what shows. */
public final class PersonalTests {
    private PersonalTests() {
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
