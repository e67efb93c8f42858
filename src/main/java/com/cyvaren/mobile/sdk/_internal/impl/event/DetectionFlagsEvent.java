/*
 * Immutable pair of enabled and active flags; the no-argument constructor delegates with both set
 * to false.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class DetectionFlagsEvent {
    public final boolean enabled;
    public final boolean active;

    public DetectionFlagsEvent() {
        this(false, false);
    }

    public DetectionFlagsEvent(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }

}
