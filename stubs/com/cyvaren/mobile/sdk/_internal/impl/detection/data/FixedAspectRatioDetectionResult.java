/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.detection.data;

import android.graphics.Point;
import android.graphics.Rect;

import com.cyvaren.mobile.sdk._internal.impl.detection.Frame;

import java.util.List;

/** A document found in a frame: its bounding rect and polygon. Plain results carry no edge guidance. */
public class FixedAspectRatioDetectionResult {
    private final Rect rect;
    private final List<Point> polygon;
    private final Frame frame;

    public FixedAspectRatioDetectionResult(Rect rect, List<Point> polygon, Frame frame) {
        this.rect = rect;
        this.polygon = polygon;
        this.frame = frame;
    }

    public Rect getRect() {
        return rect;
    }

    public List<Point> getPolygon() {
        return polygon;
    }

    public Frame getFrame() {
        return frame;
    }

    public EdgeGuidance getEdgeGuidance() {
        return null;
    }
}
