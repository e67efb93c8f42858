/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2;

/** The camera is open and ready. */
public class CameraReadyBusEvent {
    public final CameraDevice2 camera;

    public CameraReadyBusEvent(CameraDevice2 camera) {
        this.camera = camera;
    }
}
