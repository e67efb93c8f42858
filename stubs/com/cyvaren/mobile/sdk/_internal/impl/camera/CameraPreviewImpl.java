/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.camera.CameraPreview;

import javax.inject.Inject;

public class CameraPreviewImpl extends CameraPreview {
    @Inject
    public CameraPreviewImpl(Context context) {
        super(context);
    }
}
