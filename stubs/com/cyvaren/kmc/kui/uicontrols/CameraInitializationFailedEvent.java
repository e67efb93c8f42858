/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.mobile.sdk._internal.impl.event.CameraInitFailedWrapper;

public class CameraInitializationFailedEvent {
    private final CameraInitFailedWrapper thisValue;
    private final Exception exception;
    public CameraInitializationFailedEvent(CameraInitFailedWrapper thisValue, Exception exception) {
        this.thisValue = thisValue;
        this.exception = exception;
    }
}
