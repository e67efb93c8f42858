/*
 * Immutable event with an optional camera controller, which stays null when built with no
 * arguments, so readers must check it first. toString gives only the class name.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;

public final class CameraSourceStateEvent {
    public final CameraController cameraController;

    public CameraSourceStateEvent() {
        this.cameraController = null;
    }

    public CameraSourceStateEvent(CameraController cameraController) {
        this.cameraController = cameraController;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
