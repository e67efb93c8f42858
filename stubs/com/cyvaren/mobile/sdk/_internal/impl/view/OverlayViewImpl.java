/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;

import javax.inject.Inject;

/** The overlay of the capture screens. */
public class OverlayViewImpl extends OverlayViewBase {
    @Inject
    public OverlayViewImpl(Context context) {
        super(context);
    }
}
