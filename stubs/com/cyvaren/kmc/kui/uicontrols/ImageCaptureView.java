/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.camera.CameraCaptureView;

import javax.inject.Inject;

/** The camera view of the document capture screens. */
public class ImageCaptureView extends CameraCaptureView {
    @Inject
    public ImageCaptureView(Context context) {
        super(context);
    }
}
