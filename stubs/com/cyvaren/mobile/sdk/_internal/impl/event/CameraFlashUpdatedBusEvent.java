/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2;

public class CameraFlashUpdatedBusEvent {
    private final CameraDevice2 camera;
    public CameraFlashUpdatedBusEvent(CameraDevice2 camera) {
        this.camera = camera;
    }
}
