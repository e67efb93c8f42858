/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.ICamera;
import com.cyvaren.mobile.sdk._internal.camera.ICameraSettings;
import com.cyvaren.mobile.sdk._internal.impl.camera.focus.FocusController;

public class CameraController {
    private final ICamera get;
    private final CameraHelper get2;
    private final IBus get3;
    private final ICameraSettings get4;
    private final FocusController get5;
    public CameraController(ICamera get, CameraHelper get2, IBus get3, ICameraSettings get4, FocusController get5) {
        this.get = get;
        this.get2 = get2;
        this.get3 = get3;
        this.get4 = get4;
        this.get5 = get5;
    }
}
