/*
 * Process-wide one-second ticker that counts down many registered callbacks. Callbacks live in
 * callbackMap under an owner key plus a tag, and one self-repeating Handler message subtracts a
 * tick from each of them, reports ticks and removes finished entries. View and LifecycleOwner
 * owners get one detach or ON_DESTROY hook that clears all their entries. Pause, resume and remove
 * act on one entry or on every entry of an owner, and the tick message is posted by addCallback
 * when none is pending.
 */
package com.torbenia.wwdz.common.utils.timer;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 计时器工具类
 */
public class CountDownTimeUtils {

    private static final int MSG_KEY = 0xc1;

    private Handler handler;
    /**
     * Keys are getKey(owner) + "#" + tag, or the bare tag when there is no owner. Bulk pause,
     * resume and remove match the whole owner part before the "#".
     */
    public ConcurrentHashMap<String, OnCountDownTimeCallback> callbackMap = new ConcurrentHashMap<>();

    /**
     * Owners that currently have a detach listener or ON_DESTROY observer registered.
     */
    private final Set<String> watchedOwners = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    /**
     * Both the tick period in milliseconds and the amount subtracted from each callback on every
     * tick.
     */
    private long diffTicks = 1000L;

    /**
     * Singleton held by CTHelper, so the instance is built on first access to the holder class.
     */
    public static CountDownTimeUtils get(){
        return CTHelper.instance;
    }

    public static final class CTHelper {
        public static final CountDownTimeUtils instance = new CountDownTimeUtils();

        private CTHelper() {
        }
    }

    private CountDownTimeUtils() {
    }

    private Handler getHandler() {
        if (handler == null) {
            // The no-argument Handler binds to the Looper of the thread that first calls
            // getHandler. That thread must have a Looper, and every tick runs on it.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == MSG_KEY) {
                        dispatchTicks();
                        // Reposts itself after each dispatch, which keeps the one-second loop
                        // going until the message is removed.
                        handler.sendEmptyMessageDelayed(MSG_KEY, diffTicks);
                    }
                }
            };
        }
        return handler;
    }

    /**
     * A callback finishes only when its time drops below zero, so 0 still ticks. Starting at 2000,
     * the ticks report 1000 and 0, and the next tick calls onFinish and drops the entry. Removal
     * goes through the iterator, which the concurrent map allows during iteration.
     */
    private void dispatchTicks() {
        if (callbackMap.size() == 0) {
            getHandler().removeMessages(MSG_KEY);
            return;
        }
        Iterator<Map.Entry<String, OnCountDownTimeCallback>> iterator = callbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OnCountDownTimeCallback> entry = iterator.next();
            OnCountDownTimeCallback callback = entry.getValue();
            if (callback == null) {
                continue;
            }
            callback.addCountDownTime(-diffTicks);
            if (!callback.isRunning()) {
                continue;
            }
            long countDownTime = callback.getCountDownTime();
            if (countDownTime < 0) {
                callback.onFinish();
                iterator.remove();
            } else {
                callback.onTicks(countDownTime);
            }
        }
    }

    /**
     * An owner gets at most one detach listener or ON_DESTROY observer at a time. When it fires,
     * it removes all of the owner's callbacks, not just this tag.
     */
    public void addCallback(Object object, @NonNull String tag, @NonNull OnCountDownTimeCallback callback) {
        final String ownerKey = getKey(object);
        // watchedOwners.add returns false when the owner is already hooked, so repeated adds for
        // one View do not stack listeners. The "view:" and "lifecycle:" prefixes keep the two hook
        // kinds apart.
        if (object instanceof View && watchedOwners.add("view:" + ownerKey)) {
            ((View) object).addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Unhooking and dropping the mark lets a later addCallback for the same View
                    // hook it again.
                    v.removeOnAttachStateChangeListener(this);
                    watchedOwners.remove("view:" + ownerKey);
                    removeCallback(object, null);
                }
            });
        }
        // Uses the same key layout as haveCallback, pause, resume and remove: owner key, then "#",
        // then the tag, or the bare tag when there is no owner.
        String tempTags = "";
        if (object != null) {
            tempTags = getKey(object) + "#";
        }
        tempTags = tempTags + tag;
        if (callback.getCountDownTime() <= 0) {
            callback.onFinish();
        }
        if (object instanceof LifecycleOwner && watchedOwners.add("lifecycle:" + ownerKey)) {
            ((LifecycleOwner) object).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        source.getLifecycle().removeObserver(this);
                        watchedOwners.remove("lifecycle:" + ownerKey);
                        removeCallback(object, null);
                    }
                }
            });
        }
        // Any existing entry under this key is replaced, so one key holds one countdown.
        removeCallback(tempTags);
        callbackMap.put(tempTags, callback);
        // Posts only when no tick is pending, so several adds do not start parallel loops.
        if (!getHandler().hasMessages(MSG_KEY)) {
            getHandler().sendEmptyMessageDelayed(MSG_KEY, diffTicks);
        }
    }

    /**
     * Registers with no owner. The key is the string itself, or for any other object its
     * class-name-and-hash key with no "#". No hooks are attached, so such entries stay until they
     * are removed or finish.
     */
    public void addCallback(Object object, @NonNull OnCountDownTimeCallback callback) {
        addCallback(null, object instanceof String ? object.toString() : getKey(object), callback);
    }

    /**
     * 是否存在倒计时缓存
     *
     * @param object
     * @param tag
     * @return
     */
    public boolean haveCallback(Object object, @NonNull String tag) {
        // Builds the key the same way addCallback does, so the object and tag must match those
        // used when adding.
        String tempTags = "";
        if (object != null) {
            tempTags = getKey(object) + "#";
        }
        tempTags = tempTags + tag;
        return callbackMap.containsKey(tempTags);
    }

    /**
     * When the owner key is null or empty, tag is used as the whole map key. When there is an
     * owner and the tag is empty, every entry whose key is the owner key or starts with it and "#"
     * is paused.
     */
    public void pauseCallback(Object object, @Nullable String tag) {
        String classTag = getKey(object);
        if (TextUtils.isEmpty(classTag)) {
            OnCountDownTimeCallback callback = callbackMap.get(tag);
            if (callback != null) {
                callback.toggle(false);
            }
        } else {
            if (TextUtils.isEmpty(tag)) {
                for (Map.Entry<String, OnCountDownTimeCallback> entry : callbackMap.entrySet()) {
                    // The "#" after the owner key prevents prefix clashes: owner "a.B@f" matches
                    // "a.B@f#x" but not "a.B@ff#x". The equality test catches entries added by the
                    // two-argument addCallback with a non-String object.
                    if (entry.getKey().equals(classTag) || entry.getKey().startsWith(classTag + "#")) {
                        entry.getValue().toggle(false);
                    }
                }
            } else {
                OnCountDownTimeCallback callback = callbackMap.get(classTag + "#" + tag);
                if (callback != null) {
                    callback.toggle(false);
                }
            }
        }
    }

    /**
     * 启动计时器(恢复倒计时)
     *
     * @param object 被观察者
     * @param tag    被观察者下属的标签
     */
    public void resumeCallback(Object object, @Nullable String tag) {
        String classTag = getKey(object);
        if (TextUtils.isEmpty(classTag)) {
            OnCountDownTimeCallback callback = callbackMap.get(tag);
            if (callback != null) {
                callback.toggle(true);
            }
        } else {
            if (TextUtils.isEmpty(tag)) {
                for (Map.Entry<String, OnCountDownTimeCallback> entry : callbackMap.entrySet()) {
                    if (entry.getKey().equals(classTag) || entry.getKey().startsWith(classTag + "#")) {
                        entry.getValue().toggle(true);
                    }
                }
            } else {
                OnCountDownTimeCallback callback = callbackMap.get(classTag + "#" + tag);
                if (callback != null) {
                    callback.toggle(true);
                }
            }
        }
    }

    /**
     * 移除计时器
     *
     * @param object 被观察者
     * @param tag    被观察者下属的标签
     */
    public void removeCallback(Object object, @Nullable String tag) {
        String classTag = getKey(object);
        if (TextUtils.isEmpty(classTag)) {
            removeCallback(tag);
        } else {
            // With an owner and no tag, every entry of that owner is removed, including a bare
            // owner-key entry.
            if (TextUtils.isEmpty(tag)) {
                Iterator<Map.Entry<String, OnCountDownTimeCallback>> iterator = callbackMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, OnCountDownTimeCallback> entry = iterator.next();
                    if (entry.getKey().equals(classTag) || entry.getKey().startsWith(classTag + "#")) {
                        iterator.remove();
                    }
                }
            } else {
                removeCallback(classTag + "#" + tag);
            }
        }
        // Clears the pending tick once nothing is left in the map.
        if (callbackMap.size() == 0) {
            getHandler().removeMessages(MSG_KEY);
        }
    }

    /**
     * 移除计时器
     *
     * @param tags 单一标识或多个标识用“#”分割 如：SD#D12DFJFGHS 一般为：类名拼接哈希值 再拼接一个字符串标签组合而成
     */
    private void removeCallback(String tags) {
        callbackMap.remove(tags);
    }

    /**
     * Same shape as the default Object.toString: class name, "@" and hex hashCode. For example,
     * class a.B with hashCode 255 gives "a.B@ff". If hashCode throws, only the class name is used.
     * Null gives null, which callers treat as having no owner.
     */
    private String getKey(Object obj) {
        if (obj == null) {
            return null;
        }
        String tag = obj.getClass().getName();
        try {
            tag = tag + "@" + Integer.toHexString(obj.hashCode());
        } catch (Exception e) {
        }
        return tag;
    }


    /**
     * Calls syncCountDownTime on each element that is a CountDownModel and skips the rest. A null
     * or empty list does nothing.
     */
    public <T> void syncListCountDownTime(List<T> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                T model = dataList.get(i);
                if (model instanceof CountDownModel) {
                    ((CountDownModel) model).syncCountDownTime();
                }
            }
        }
    }
}
