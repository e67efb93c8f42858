/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import javax.inject.Inject;

/** Focus started a moment after the camera. */
public class DelayedFocusMode extends CameraFocusController {
    @Inject
    public DelayedFocusMode() {
    }
}
