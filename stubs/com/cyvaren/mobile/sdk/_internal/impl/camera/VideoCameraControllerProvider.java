/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;

public class VideoCameraControllerProvider {
    private CameraController controller;
    public CameraController getController() {
        return controller;
    }
    private Object sourceType;
    public void setSourceType(Object sourceType) {
        this.sourceType = sourceType;
    }
}
