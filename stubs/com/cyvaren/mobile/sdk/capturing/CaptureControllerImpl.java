/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capturing;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;

import javax.inject.Inject;

public class CaptureControllerImpl extends CaptureController {
    @Inject
    public CaptureControllerImpl(Context context) {
        super(context);
    }
}
