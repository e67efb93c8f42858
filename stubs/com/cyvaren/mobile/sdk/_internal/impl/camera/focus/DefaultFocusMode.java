/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera.focus;

import javax.inject.Inject;

/** The camera's default focus mode. */
public class DefaultFocusMode extends CameraFocusController {
    @Inject
    public DefaultFocusMode() {
    }
}
