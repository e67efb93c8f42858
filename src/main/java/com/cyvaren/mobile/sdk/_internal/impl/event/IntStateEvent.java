/*
 * Immutable event carrying one int state in a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class IntStateEvent {
    public final int value;

    public IntStateEvent(int value) {
        this.value = value;
    }
}
