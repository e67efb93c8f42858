/*
 * Mutable holder of one public int field, zero until assigned.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class IntHolder {
    public int value;
}
