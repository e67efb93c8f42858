/*
 * Immutable event stamped with wall-clock milliseconds at construction. The no-argument form sets
 * forced to false, and toString shows only the stamp.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class TimestampedEvent {
    public final boolean forced;
    public final long createdAt = System.currentTimeMillis();

    public TimestampedEvent(boolean forced) {
        this.forced = forced;
    }

    public TimestampedEvent() {
        this(false);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ".  Stamp: " + createdAt;
    }
}
