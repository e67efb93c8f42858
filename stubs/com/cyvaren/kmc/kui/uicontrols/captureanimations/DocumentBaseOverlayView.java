/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.impl.view.OverlayViewBase;

/** The overlay of the document capture experiences. */
public class DocumentBaseOverlayView extends OverlayViewBase implements IDocumentBaseOverlayView {
    public DocumentBaseOverlayView(Context context) {
        super(context);
    }
}
