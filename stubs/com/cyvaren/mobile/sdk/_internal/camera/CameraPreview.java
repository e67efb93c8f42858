/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import android.content.Context;
import android.view.SurfaceView;

/** The surface the camera's preview is shown on. */
public class CameraPreview extends SurfaceView {
    public CameraPreview(Context context) {
        super(context);
    }
}
