/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import android.content.Context;

/** A camera view that takes document pictures. */
public class CameraCaptureView extends CameraView {
    public CameraCaptureView(Context context) {
        super(context);
    }
}
