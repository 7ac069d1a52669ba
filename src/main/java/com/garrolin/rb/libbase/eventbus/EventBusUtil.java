package com.garrolin.rb.libbase.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration is idempotent both ways, so a subscriber registered by its base class and again by
 * itself, or unregistered twice, does not fail.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
