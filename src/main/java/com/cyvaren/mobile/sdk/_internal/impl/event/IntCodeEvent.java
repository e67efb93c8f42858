/*
 * Immutable event carrying one int code in a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class IntCodeEvent {
    public final int value;

    public IntCodeEvent(int value) {
        this.value = value;
    }
}
