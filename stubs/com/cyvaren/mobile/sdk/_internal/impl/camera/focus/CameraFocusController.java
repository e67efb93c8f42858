/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.camera.CameraEngine;
import com.cyvaren.mobile.sdk._internal.camera.FocusController;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/** Focus left to the camera itself: started on the camera's engine, its results go to the callbacks. */
public class CameraFocusController implements FocusController {
    protected final List<CameraController> callbacks = new ArrayList<>();
    protected CameraEngine engine;

    @Inject
    public CameraFocusController() {
    }

    @Override
    public void addCallback(CameraController controller) {
        callbacks.add(controller);
    }

    @Override
    public void start(CameraEngine engine) {
        this.engine = engine;
    }

    @Override
    public void stop() {
        engine = null;
    }

    public boolean isStarted() {
        return engine != null;
    }
}
