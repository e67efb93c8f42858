/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;

public class OverlayViewBase {
    private final Context context;
    public OverlayViewBase(Context context) {
        this.context = context;
    }
    public void setup(Context context) {
        // FIXME body (overridden in LicenseOverlayView.java)
        
    }
}
