/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;

public class CameraControllerProvider {
    private CameraController controller;
    public CameraController getController() {
        return controller;
    }
}
