/*
 * CameraEvent subclass whose only constructor passes a null camera and a zero timestamp.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class CameraEventPrimary extends CameraEvent {
    protected CameraEventPrimary() {
        super(null, 0);
    }
}
