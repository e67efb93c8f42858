/*
 * Immutable event carrying one RuntimeException in a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public class RuntimeErrorEvent {
    public final RuntimeException error;

    public RuntimeErrorEvent(RuntimeException error) {
        this.error = error;
    }
}
