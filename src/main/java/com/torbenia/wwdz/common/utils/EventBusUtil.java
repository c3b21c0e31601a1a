/*
 * Wraps the default greenrobot EventBus so that register and unregister can be called repeatedly,
 * and posts events as EventMessage wrappers.
 */
package com.torbenia.wwdz.common.utils;

import com.torbenia.wwdz.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws when an already registered subscriber registers again, so the check
        // makes repeat calls harmless.
        if (!EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber))
            EventBus.getDefault().unregister(subscriber);
    }

    public static <T> void sendStickyEvent(EventMessage<T> eventMessage) {
        // A sticky post keeps the latest event of its type and also delivers it to sticky
        // subscribers that register later.
        EventBus.getDefault().postSticky(eventMessage);
    }

    public static <T> void sendEvent(EventMessage<T> eventMessage) {
        EventBus.getDefault().post(eventMessage);
    }
}
