package com.torbenia.wwdz.b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.b2b.activity.GuideActivity;
import com.torbenia.wwdz.common.router.RouterUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command. It starts the back end's stand-in, then plays the host: it launches
 * the manifest's launcher (the manifest's Application comes up first), starts each activity the app
 * asks for, taps as a first-run user would (privacy "agree", the guide's last page) and prints what
 * each screen shows. -Dstart.target=ROUTE_OR_DEEP_LINK opens one more screen from the main tabs.
 */
public class StartRunner {

    private static final List<ActivityController<? extends Activity>> STARTED = new ArrayList<>();

    public static void main(String[] args) {
        System.out.println("back end stand-in: " + server.StubServer.start());
        Result result = JUnitCore.runClasses(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "zh-rCN-w360dp-h780dp")
    public static class Walk {
        @Test
        public void walk() {
            Activity activity = launch();
            show(activity);
            if (click(activity, "tv_privacy")) {
                activity = next();
                show(activity);
            }
            if (activity instanceof GuideActivity) {
                ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                settle(200);
                System.out.println("   guide page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
                lastPage(pager).performClick();
                activity = next();
                settle(2000);
                show(activity);
            }
            String target = System.getProperty("start.target");
            if (target != null && !target.isEmpty()) {
                RouterUtil.get().navigation(target);
                Activity opened = next();
                show(opened != null ? opened : activity);
            }
        }
    }

    /** Starts the manifest's launcher activity, as the home screen would. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the next activity the app asked for, waiting for it up to 10 s; null when none came. */
    public static Activity next() {
        for (int i = 0; i < 100; i++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                return start(intent);
            }
            settle(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return null;
    }

    public static Activity start(Intent intent) {
        try {
            Application app = RuntimeEnvironment.getApplication();
            // an implicit intent (a link) goes to the activity whose intent filter takes it
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            String name = intent.getComponent() != null ? intent.getComponent().getClassName() : info.name;
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            STARTED.removeIf(c -> c.get().getApplication() != app || c.get().isDestroyed());
            // as the system does, a singleTask activity that runs already gets the intent (onNewIntent)
            if (info != null && info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                for (ActivityController<? extends Activity> running : STARTED) {
                    if (running.get().getClass() == type && !running.get().isFinishing()) {
                        running.newIntent(intent);
                        settle(500);
                        return running.get();
                    }
                }
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // the first activity of the app's task is its root; one started while others run is not
            shadowOf(controller.get()).setIsTaskRoot(STARTED.stream().allMatch(c -> c.get().isFinishing()));
            STARTED.add(controller);
            // one that finishes in onCreate is not shown
            if (!controller.create().get().isFinishing()) {
                controller.start().postCreate(null).resume().visible().topActivityResumed(true);
            }
            settle(500);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's network answers arrive and runs what they post to the main thread. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view of that id name on the activity or on one of its dialogs; false if none shows. */
    public static boolean click(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        for (View root : roots(activity)) {
            View view = root.findViewById(id);
            if (view != null && view.isShown()) {
                view.performClick();
                settle(200);
                return true;
            }
        }
        return false;
    }

    /** The activity's window and its dialogs' windows. */
    public static List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
                }
            }
        }
        return roots;
    }

    /** Prints the screen: its class, then the texts shown on it and on its dialogs. */
    public static void show(Activity activity) {
        if (activity == null) {
            return;
        }
        System.out.println("== " + activity.getClass().getSimpleName());
        for (View root : roots(activity)) {
            List<String> texts = new ArrayList<>();
            texts(root, texts, true);
            System.out.println((root == activity.getWindow().getDecorView() ? "   screen: " : "   dialog: ") + texts);
        }
    }

    public static List<String> texts(View view, List<String> out) {
        return texts(view, out, false);
    }

    /** The texts under the view; shownPage: of a pager, only the shown page (the others are kept alive beside it). */
    public static List<String> texts(View view, List<String> out, boolean shownPage) {
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!shownPage || !(view instanceof ViewPager)
                        || child.getLeft() / Math.max(1, view.getWidth()) == ((ViewPager) view).getCurrentItem()) {
                    texts(child, out, shownPage);
                }
            }
        }
        return out;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown page of the guide: the one its last-page tap listener was set on. */
    public static View lastPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                return pager.getChildAt(i);
            }
        }
        throw new IllegalStateException("no page takes the tap");
    }
}
