package com.torbenia.wwdz.product;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.router.RouterUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Route opening, waiting for the stand-in's answers on the main looper, and finding shown views. */
final class ProductTestSupport {
    private ProductTestSupport() {
    }

    /** Follows a route to its activity and starts it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path, Bundle bundle) {
        RouterUtil.get().navigation(path, bundle);
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no activity for " + path, intent != null);
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going on too (the app posts delayed reloads), until the condition holds (network answers arrive on it). */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The first shown fragment (dialogs included) of this type, searched through child managers. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> c) {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (c.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    /** The first view of this type under root (root included). */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> c) {
        if (c.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), c);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
