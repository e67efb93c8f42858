/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.content.Context;
import android.view.View;

/** A layer of the capture overlay. */
public class OverlayAnimation extends View {
    public OverlayAnimation(Context context) {
        super(context);
    }

    public View getView() {
        return this;
    }
}
