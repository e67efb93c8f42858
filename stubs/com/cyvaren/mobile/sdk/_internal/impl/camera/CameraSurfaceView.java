/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;
import android.view.SurfaceView;

import javax.inject.Inject;

/** The surface the camera preview is drawn on. */
public class CameraSurfaceView extends SurfaceView {
    @Inject
    public CameraSurfaceView(Context context) {
        super(context);
    }
}
