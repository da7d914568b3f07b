// Stand-in for the Tuya cloud SDK's event bus (com.tuya.smart.android.base.event): hands network changes to NetWorkStatusEvent subscribers.
package com.tuya.smart.android.base.event;

import java.util.ArrayList;
import java.util.List;

public class TuyaEventBus {
    private final List<Object> subscribers = new ArrayList<>();

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(NetWorkStatusEventModel model) {
        List<Object> copy;
        synchronized (this) {
            copy = new ArrayList<>(subscribers);
        }
        for (Object subscriber : copy) {
            if (subscriber instanceof NetWorkStatusEvent) {
                ((NetWorkStatusEvent) subscriber).onEvent(model);
            }
        }
    }
}
