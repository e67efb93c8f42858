/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.capture;

import android.content.Context;
import android.content.pm.PackageManager;

/** Drives the camera of a capture experience. */
public class CaptureController {
    private final Context context;

    public CaptureController(Context context) {
        this.context = context;
    }

    /** Whether the device has a camera to capture with. */
    public boolean isCameraAvailable() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
