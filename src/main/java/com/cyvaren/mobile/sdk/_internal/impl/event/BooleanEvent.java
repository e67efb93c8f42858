/*
 * Immutable event that carries one boolean, set at construction and read through isEnabled.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public class BooleanEvent {

    private final boolean enabled;

    public BooleanEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
