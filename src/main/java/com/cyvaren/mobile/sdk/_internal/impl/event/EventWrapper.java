/*
 * Contract for bus subscribers, exposing the event class and the target that
 * ApiEventManager.unregister matches on.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public interface EventWrapper {
    Class<?> getEventClass();

    Object getTarget();
}
