/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import com.cyvaren.mobile.sdk._internal.camera.CameraMode;

public class DeviceFocusModeMap {
    public void put(String string, CameraMode aUTO) {
        // FIXME body
        
    }
}
