/*
 * Mutable holder of one public boolean field, false until assigned.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class BooleanHolder {
    public boolean flag;
}
