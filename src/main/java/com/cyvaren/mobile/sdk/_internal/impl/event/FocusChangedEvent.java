/*
 * Immutable focus-state event consumed by AutoFocusWrapper; toString adds the flag after the class
 * name.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class FocusChangedEvent {
    public final boolean focused;

    public FocusChangedEvent(boolean focused) {
        this.focused = focused;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ".  Focused: " + focused;
    }
}
