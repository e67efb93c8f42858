/*
 * CameraEvent subclass built only with a null camera and a zero timestamp.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

public final class CameraEventSecondary extends CameraEvent {
    protected CameraEventSecondary() {
        super(null, 0);
    }
}
