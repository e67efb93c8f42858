/*
 * Immutable event carrying one int in a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class IntValueEvent {
    public final int value;

    public IntValueEvent(int value) {
        this.value = value;
    }
}
