/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.model;

import android.graphics.RectF;

public class FieldLocation {
    public static final FieldLocation EMPTY = null;  // FIXME value
    public Object position;  // Object/*chained*/
    public Object size;  // Object/*chained*/
    private final RectF paddedBox;
    public FieldLocation(RectF paddedBox) {
        this.paddedBox = paddedBox;
    }
}
