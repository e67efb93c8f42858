/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.hardware.Camera;
import com.cyvaren.mobile.sdk._internal.impl.event.CameraInitStatus;

public class CameraInitializationEvent {
    private final Object object;
    private final Camera.Size size;
    private final CameraInitStatus cameraInitStatus;
    public CameraInitializationEvent(Object object, Camera.Size size, CameraInitStatus cameraInitStatus) {
        this.object = object;
        this.size = size;
        this.cameraInitStatus = cameraInitStatus;
    }
}
