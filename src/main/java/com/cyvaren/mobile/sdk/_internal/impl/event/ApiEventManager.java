/*
 * Keeps the wrappers that bridge SDK listeners to the Otto bus. Each wrapper is registered at most
 * once and is unregistered by matching its event class and target. The copy-on-write list lets
 * unregister remove an entry while it iterates over a snapshot.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.Log2;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

public class ApiEventManager {
    private final List<EventWrapper> wrappers = new CopyOnWriteArrayList<>();
    private final Bus bus;

    @Inject
    public ApiEventManager(Bus bus) {
        this.bus = bus;
    }

    public void register(EventWrapper wrapper) {
        // Duplicates are found by equals, so registering the same wrapper twice subscribes it to
        // the bus only once.
        if (!wrappers.contains(wrapper)) {
            wrappers.add(wrapper);
            bus.register(wrapper);
        }
    }

    public void unregister(Object target, Class<?> wrapperType) {
        for (EventWrapper wrapper : wrappers) {
            if ((wrapper.getEventClass().equals(wrapperType)) && (wrapper
                    .getTarget().equals(target))) {
                try {
                    bus.unregister(wrapper);
                    wrappers.remove(wrapper);
                } catch (Exception e) {
                    Log2.error("ApiEventManager", "unregisterWrapper exception", e);
                }
                break;
            }
        }
    }

}
