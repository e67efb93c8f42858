/*
 * Immutable event carrying an int stability value; toString appends it after the class name.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class StabilityEvent {
    public final int stability;

    public StabilityEvent(int stability) {
        this.stability = stability;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ".  Stability: " + stability;
    }
}
