package com.torbenia.wwdz.b2b;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The host's part: on a phone each start of the app is a new process, but Robolectric keeps one
 * class loader for many tests. Before each test's Application is made, the process-wide state of
 * the two libraries that refuse a second start in one process (Tinker's instance, ARouter's init
 * and tables) is dropped, as a new process would have it. So are the times of the last tap and
 * the last dialog, which throttle the next ones: a test that follows another at once starts unthrottled;
 * and the main tabs' first-selection mark of the community page.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            set("com.tencent.tinker.lib.tinker.Tinker", "sInstance", null);
            set("com.tencent.tinker.lib.tinker.Tinker", "sInstalled", false);
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            set("com.torbenia.wwdz.common.dialog.WwdzBaseDialog", "lastClickTime", 0L);
            set("com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils", "lastClickTime", 0L);
            set("com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils", "lastClickTimeRun", 0L);
            set("com.torbenia.wwdz.common.helper.medal.MedalHelper", "isFirst", true);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
