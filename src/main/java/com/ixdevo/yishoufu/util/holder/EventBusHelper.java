package com.ixdevo.yishoufu.util.holder;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one access point to the default EventBus. Events are the string "true"/"false",
 * IntPair selections and socket ResponseWrapper results.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** The login info was refreshed ("true") or could not be ("false"). */
    public static void notifyLoginState(boolean loggedIn) {
        post(String.valueOf(loggedIn));
    }
}
