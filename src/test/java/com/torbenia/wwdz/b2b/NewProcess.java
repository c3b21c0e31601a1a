package com.torbenia.wwdz.b2b;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The host's part: on a phone each start of the app is a new process, but Robolectric keeps one
 * class loader for many tests. Before each test's Application is made, the process-wide state of
 * the two libraries that refuse a second start in one process (Tinker's instance, ARouter's init
 * and tables) is dropped, as a new process would have it. So are the times of the last tap and
 * the last dialog, which throttle the next ones: a test that follows another at once starts unthrottled;
 * the main tabs' first-selection mark of the community page; the conversation list that message's
 * ConversationManagerKit keeps with the previous test's list view; and the event bus with the previous test's
 * subscribers (pages a test left open would otherwise take this test's events). First the previous test's requests
 * still running on the app's threads end, as they would with its process.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end && appThreadRunning()) {
                Thread.sleep(10);
            }
            set("com.tencent.tinker.lib.tinker.Tinker", "sInstance", null);
            set("com.tencent.tinker.lib.tinker.Tinker", "sInstalled", false);
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            // ARouter runs route interceptors (message's IMInterceptor) on its pool; here on the caller's thread, so a
            // navigation has started its page when it returns, as it had before any interceptor
            set("com.alibaba.android.arouter.launcher._ARouter", "executor", new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                @Override
                public void execute(Runnable command) {
                    command.run();
                }
            });
            set("com.torbenia.wwdz.common.dialog.WwdzBaseDialog", "lastClickTime", 0L);
            set("com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils", "lastClickTime", 0L);
            set("com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils", "lastClickTimeRun", 0L);
            set("com.torbenia.wwdz.wwdznet.utils.TimeUtils", "offset", 0L);
            set("com.torbenia.wwdz.common.helper.medal.MedalHelper", "isFirst", true);
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            Object conversations = Class.forName("com.torbenia.wwdz.message.uikit.modules.conversation.ConversationManagerKit")
                    .getMethod("getInstance").invoke(null);
            Field provider = conversations.getClass().getDeclaredField("mProvider");
            provider.setAccessible(true);
            provider.set(conversations, null);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean appThreadRunning() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() != Thread.currentThread() && thread.getKey().getState() == Thread.State.RUNNABLE) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().startsWith("com.torbenia.")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void set(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
