/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;

public class DocumentBaseOverlayView {
    private final Context get;
    public DocumentBaseOverlayView(Context get) {
        this.get = get;
    }
}
