/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.graphics.Rect;

/** Told where the guidance frame is on the overlay. */
public interface FrameRectListener {
    void onFrameRectChanged(Rect frameRect);
}
