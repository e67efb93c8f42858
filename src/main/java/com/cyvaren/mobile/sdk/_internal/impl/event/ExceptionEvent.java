/*
 * Immutable event wrapping a non-null exception; passing null throws NullPointerException from
 * Objects.requireNonNull.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import java.util.Objects;

public final class ExceptionEvent {
    private final Exception exception;

    public ExceptionEvent(Exception exception) {
        Objects.requireNonNull(exception);
        this.exception = exception;
    }

    public Exception getException() { return exception; }
}
