/*
 * Immutable event carrying the new camera mode; toString appends the mode after the class name for
 * logging.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CameraMode;

public final class CameraModeChangedEvent {
    public final CameraMode mode;

    public CameraModeChangedEvent(CameraMode mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + ".  New mode: " + mode;
    }
}
