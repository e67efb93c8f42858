/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;

public class OverlayPanel {
    private final Context get;
    public OverlayPanel(Context get) {
        this.get = get;
    }
}
