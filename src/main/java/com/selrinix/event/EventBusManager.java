/*
 * A thin wrapper over the default EventBus. register and unregister check the current registration
 * first, so repeated calls are harmless, and postEvent sends events to whatever is registered on
 * that same bus.
 */
package com.selrinix.event;

import de.greenrobot.event.EventBus;

/**
 * EventBus的封装，订阅者用onEventMainThread接收事件
 */
public class EventBusManager {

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

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
