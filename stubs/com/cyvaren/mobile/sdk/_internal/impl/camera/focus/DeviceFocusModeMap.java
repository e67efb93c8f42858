/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.camera.CameraMode;

import java.util.HashMap;
import java.util.Map;

/** The focus mode to use on each device model. */
public class DeviceFocusModeMap {
    private final Map<String, CameraMode> modes = new HashMap<>();

    public void put(String model, CameraMode mode) {
        modes.put(model, mode);
    }

    public CameraMode get(String model) {
        return modes.get(model);
    }
}
