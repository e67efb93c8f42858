/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

public class CameraEngine {
    private CameraMode mode;
    public void setMode(CameraMode aUTO) {
        this.mode = aUTO;
    }
}
