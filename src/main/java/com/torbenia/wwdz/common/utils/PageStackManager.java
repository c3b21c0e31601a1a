/*
 * Keeps one process-wide stack of live Activity objects so that code can find, count and finish
 * screens by class or by position; index 0 holds the oldest entry and the top holds the newest. A
 * single lazily created instance owns the stack. PageStackWatcher fills it from lifecycle
 * callbacks, adding an activity on create and removing it on destroy. The finishing methods pop or
 * remove entries as they call finish, so the later destroy callback's remove finds nothing left to
 * delete. The two tracking getters read the tracker's last page instead of the stack, and return
 * an empty string when no page is recorded.
 */
package com.torbenia.wwdz.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.model.TrackPageData;

import java.util.Iterator;
import java.util.Stack;

/**
 * 页面栈管理
 */
public class PageStackManager {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a partly constructed manager.
     */
    private volatile static PageStackManager instance;
    /**
     * Entries come only from addActivity, which skips null, so loops that call getClass or finish
     * on elements do not meet null values.
     */
    private Stack<Activity> activityStack;

    private PageStackManager() {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
    }

    public static PageStackManager getInstance() {
        // The first test skips the lock once the instance exists. The second test, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PageStackManager.class) {
                if (instance == null) {
                    instance = new PageStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将一个Activity对象添加到Activity集合中
     */
    public void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Duplicates are kept: adding the same activity twice counts it twice, and removeActivity
        // then takes out only one copy.
        activityStack.add(activity);
    }

    /**
     * 获取栈顶Activity对象
     */
    public Activity currentActivity() {
        Activity activity = null;
        try {
            // lastElement throws NoSuchElementException on an empty stack; catching it returns
            // null, the same result getTopActivity gives for an empty stack.
            activity = activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * 将所有Activity对象取出集合，并finish掉它们
     */
    @SuppressLint("MissingPermission")
    public void exitApp(Context context) {
        try {
            // The stack is emptied first so that every tracked activity gets finish called before
            // the process is ended.
            finishAllActivity();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Without an ActivityManager, only the finishing above happens and the process keeps
            // running.
            if (activityManager != null) {
                activityManager.killBackgroundProcesses(context.getPackageName());
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 只要此Class的activity还存在栈中就关闭,有可能关闭多个。
     */
    public void finishActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }
        // Entries are deleted through the iterator because removing them from the stack directly
        // during the walk would make the fail-fast iterator throw ConcurrentModificationException.
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            // Matching uses the exact runtime class, so subclasses of cls are not finished.
            if (next.getClass() == cls) {
                next.finish();
                iterator.remove();
            }
        }
    }

    /**
     * 遍历栈中Activity对象，并finish掉它们
     */
    public void finishAllActivity() {
        // Popping from the top finishes activities from newest to oldest.
        while(!activityStack.empty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * 结束第一个Activity
     */
    public void finishFirstActivity() {
        if (activityStack.empty()) {
            return;
        }
        Activity activity = activityStack.pop();
        activity.finish();
    }

    /**
     * 只要此Class的activity还存在栈中返回该对象。
     */
    public Activity getActivity(Class<?> cls) {
        if (cls == null) {
            return null;
        }
        Activity result = null;
        if (activityStack.empty()) {
            return result;
        }
        // The search runs from the top down, so when several instances of cls exist, the most
        // recently added one is returned.
        for (int i = activityStack.size() -1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass() == cls) {
                result = activity;
                break;
            }
        }
        return result;
    }

    /**
     * 获取当前Activity栈中元素个数
     */
    public int getActivityCounts() {
        if (activityStack != null) {
            return activityStack.size();
        }
        return 0;
    }

    /**
     * 获取顶部Activity
     */
    public Activity getTopActivity() {
        if (activityStack.empty()) {
            return null;
        }
        return activityStack.peek();
    }

    public String getTopActivityName() {
        if (activityStack.empty()) {
            return "";
        }
        // The simple name has no package prefix, for example "MainActivity".
        return activityStack.peek().getClass().getSimpleName();

    }

    public String getTrackRefer() {
        TrackPageData lastPage = TrackApi.get().getPageManager().getLastPage();
        if (lastPage != null) {
            return lastPage.getRefer();
        }
        return "";
    }

    public String getTrackUrl() {
        TrackPageData lastPage = TrackApi.get().getPageManager().getLastPage();
        if (lastPage != null) {
            return lastPage.getUrl();
        }
        return "";
    }

    /**
     * 判断是否存在Activity在栈中
     */
    public boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    /**
     * 关闭栈顶的Activity，直到栈顶为此Class的activity
     */
    public void keepToActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }
        if (activityStack.empty()) {
            return;
        }
        // The loop stops when the top is of class cls or the stack is empty. Example: stack [A, B,
        // C] with cls A finishes C and then B and keeps A. If cls is absent, every activity is
        // finished and the stack ends empty.
        while(true) {
            if (activityStack.empty()) {
                return;
            }
            if (activityStack.peek().getClass() == cls) {
                return;
            }
            activityStack.pop().finish();
        }
    }

    /**
     * 关闭其他界面，只留下栈底的第一个Activity
     */
    public void keepToFirstActivity() {
        if (activityStack.empty()) {
            return;
        }
        // The emptiness guard above ensures the size is at least 1, so the loop stops with only
        // the bottom entry left; [A, B, C] finishes C and then B.
        while(activityStack.size() != 1){
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * 从集合中移除一个对象
     */
    public void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Only the first equal entry is removed; an activity already popped by a finishing method
        // leaves the stack unchanged.
        activityStack.remove(activity);
    }


}
