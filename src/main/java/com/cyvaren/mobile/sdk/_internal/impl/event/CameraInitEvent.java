package com.cyvaren.mobile.sdk._internal.impl.event;

import android.hardware.Camera;

import com.cyvaren.kmc.kui.uicontrols.CameraInitializationEvent;

/**
 * Adds no state and passes all arguments unchanged to CameraInitializationEvent. CameraInitWrapper
 * receives it through its supertype handler.
 */
public final class CameraInitEvent extends CameraInitializationEvent {

    /**
     * Initializes a new instance of the {@code CameraInitEvent} class.
     *
     * @param source The source object.
     * @param activeResolution The active resolution of the camera.
     * @param initStatus The initialization status.
     */
    public CameraInitEvent(Object source, Camera.Size activeResolution, CameraInitStatus initStatus) {
        super(source, activeResolution, initStatus);
    }
}
