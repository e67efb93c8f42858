/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kut.utilities;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;

import java.util.List;

/** Geometry of the capture guidance frame. */
public class RectUtil {
    /** Whether a frame centred on the point, with the padding (percent of the border), fits the border. */
    public static boolean isPositionValid(Point centralPoint, Rect border, double paddingPercent) {
        double padX = border.width() * paddingPercent / 100.0;
        double padY = border.height() * paddingPercent / 100.0;
        return centralPoint.x - border.left > padX && border.right - centralPoint.x > padX
                && centralPoint.y - border.top > padY && border.bottom - centralPoint.y > padY;
    }

    /**
     * The largest frame of the aspect ratio (long side over short side) centred on the point that
     * keeps the padding (percent) from the width x height area's edges.
     */
    public static Rect getFrameRect(double paddingPercent, double overlayAspectRatio, Point center, int width, int height) {
        double halfWidth = Math.min(center.x, width - center.x) - width * paddingPercent / 100.0;
        double halfHeight = Math.min(center.y, height - center.y) - height * paddingPercent / 100.0;
        if (overlayAspectRatio > 0) {
            boolean landscape = width >= height;
            double ratio = landscape ? overlayAspectRatio : 1 / overlayAspectRatio;
            if (halfWidth / halfHeight > ratio) {
                halfWidth = halfHeight * ratio;
            } else {
                halfHeight = halfWidth / ratio;
            }
        }
        halfWidth = Math.max(halfWidth, 0);
        halfHeight = Math.max(halfHeight, 0);
        return new Rect((int) (center.x - halfWidth), (int) (center.y - halfHeight),
                (int) (center.x + halfWidth), (int) (center.y + halfHeight));
    }

    /**
     * The corners of the guide rect as the device's tilt shows it: the pitch narrows the top or the
     * bottom edge, the roll the left or the right edge, each by its declination in percent.
     */
    public static void computeCorners(RectF guideRect, int pitchDeclination, int rollDeclination,
            PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
        float pitch = guideRect.width() * pitchDeclination / 200f;
        float roll = guideRect.height() * rollDeclination / 200f;
        float topInset = Math.max(pitch, 0);
        float bottomInset = Math.max(-pitch, 0);
        float leftInset = Math.max(roll, 0);
        float rightInset = Math.max(-roll, 0);
        topLeft.set(guideRect.left + topInset, guideRect.top + leftInset);
        topRight.set(guideRect.right - topInset, guideRect.top + rightInset);
        bottomRight.set(guideRect.right - bottomInset, guideRect.bottom - rightInset);
        bottomLeft.set(guideRect.left + bottomInset, guideRect.bottom - leftInset);
    }

    /** The unit vector from one point towards another (zero when they are the same). */
    public static PointF unitVector(PointF from, PointF to) {
        float dx = to.x - from.x;
        float dy = to.y - from.y;
        float length = (float) Math.hypot(dx, dy);
        return length == 0 ? new PointF(0, 0) : new PointF(dx / length, dy / length);
    }

    /** The tetragon of a four-point polygon given clockwise from the top left; null otherwise. */
    public static BoundingTetragon toBoundingTetragon(List<Point> polygon) {
        if (polygon == null || polygon.size() != 4) {
            return null;
        }
        return new BoundingTetragon(polygon.get(0), polygon.get(1), polygon.get(3), polygon.get(2));
    }
}
