/*
 * Immutable event storing the constructor's level argument as value.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class IntLevelEvent {
    public final int value;

    public IntLevelEvent(int level) {
        this.value = level;
    }
}
