/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.Log2;

/** Relays bus events to one API listener; two wrappers are equal when they wrap the same listener for the same type. */
public abstract class ListenerWrapper<T> implements EventWrapper {
    protected final T listener;
    private final Class<T> listenerClass;

    protected ListenerWrapper(T listener, Class<T> listenerClass) {
        this.listener = listener;
        this.listenerClass = listenerClass;
    }

    @Override
    public Class<?> getEventClass() {
        return listenerClass;
    }

    @Override
    public Object getTarget() {
        return listener;
    }

    /** A listener's failure is logged and kept off the bus. */
    protected void handleException(Exception e) {
        Log2.error(listenerClass.getSimpleName(), "listener failed", e);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ListenerWrapper && ((ListenerWrapper<?>) other).listenerClass.equals(listenerClass)
                && ((ListenerWrapper<?>) other).listener.equals(listener);
    }

    @Override
    public int hashCode() {
        return 31 * listenerClass.hashCode() + listener.hashCode();
    }
}
