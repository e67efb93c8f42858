/*
 * Immutable event that exposes one boolean as a public final field.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class BooleanStateEvent {
    public final boolean flag;

    public BooleanStateEvent(boolean flag) {
        this.flag = flag;
    }
}
