/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import java.util.List;

public class RectUtil {
    public static boolean isPositionValid(Point centralPoint, Rect border, double paddingPercent) {
        // FIXME body
        return false;
    }
    public static Object getFrameRect(double paddingPercent, double overlayAspectRatio, Point center, int width, int height) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public static Object computeCorners(RectF guideRect, int pitchDeclination, int rollDeclination, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public static PointF unitVector(PointF bottomRight, PointF bottomLeft) {
        // FIXME body
        return null;
    }
    public static BoundingTetragon toBoundingTetragon(List<Point> polygon) {
        // FIXME body
        return null;
    }
}
