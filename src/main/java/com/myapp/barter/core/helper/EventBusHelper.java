/*
 * Routes subscriptions and posts through the default EventBus; register checks first, because
 * EventBus rejects registering the same subscriber twice.
 */
package com.myapp.barter.core.helper;

import com.myapp.barter.core.eventbus.Event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
