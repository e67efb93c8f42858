/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CameraEngine;

public class CameraEngineEvent {
    private final CameraEngine engine;
    public CameraEngineEvent(CameraEngine engine) {
        this.engine = engine;
    }
}
