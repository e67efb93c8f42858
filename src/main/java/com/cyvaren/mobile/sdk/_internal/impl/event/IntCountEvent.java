/*
 * Immutable event carrying one int count in a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class IntCountEvent {
    public final int value;

    public IntCountEvent(int value) {
        this.value = value;
    }
}
