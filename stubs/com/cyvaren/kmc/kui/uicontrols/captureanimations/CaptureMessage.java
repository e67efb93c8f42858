/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

/** The public face of an overlay message; the overlay shows the internal message it wraps. */
public class CaptureMessage {
    public final com.cyvaren.mobile.sdk._internal.capture.CaptureMessage internalMessage =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
}
