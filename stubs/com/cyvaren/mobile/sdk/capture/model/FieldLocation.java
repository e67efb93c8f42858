/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.model;

import android.graphics.PointF;
import android.graphics.RectF;

import java.io.Serializable;

/** Where a field is on the document image: its top-left corner and its size. */
public class FieldLocation implements Serializable {
    /** A size in pixels. */
    public static class Size implements Serializable {
        public final float width;
        public final float height;

        public Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final FieldLocation EMPTY = new FieldLocation(new RectF());

    public final transient PointF position;
    public final Size size;

    public FieldLocation(RectF box) {
        position = new PointF(box.left, box.top);
        size = new Size(box.width(), box.height());
    }
}
