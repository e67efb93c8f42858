/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.camera.CameraEngine;
import com.cyvaren.mobile.sdk._internal.camera.FocusController;

/** Runs the focus controllers of the cameras on the camera engine. */
public class FocusManager {
    public FocusController firstCamera;
    public FocusController secondCamera;
    public FocusController thirdCamera;
    public CameraEngine engine;
    private final IBus bus;
    private final FocusCallbacks callbacks;

    public FocusManager(IBus bus, FocusCallbacks callbacks) {
        this.bus = bus;
        this.callbacks = callbacks;
    }
}
