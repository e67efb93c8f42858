/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal;

/** The SDK's event bus: subscribers register, events are posted to them. */
public interface IBus {
    void register(Object subscriber);
    void unregister(Object subscriber);
    void post(Object event);
}
