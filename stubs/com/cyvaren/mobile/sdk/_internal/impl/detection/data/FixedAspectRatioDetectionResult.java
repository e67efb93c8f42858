/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.detection.data;

import android.graphics.Point;
import android.graphics.Rect;
import com.cyvaren.mobile.sdk._internal.impl.detection.Frame;
import java.util.List;

public class FixedAspectRatioDetectionResult {
    private final Rect rect;
    private final List<Point> list;
    private final Frame frame;
    public FixedAspectRatioDetectionResult(Rect rect, List<Point> list, Frame frame) {
        this.rect = rect;
        this.list = list;
        this.frame = frame;
    }
    public EdgeGuidance getEdgeGuidance() {
        // FIXME body (overridden in EdgeGuidedDetectionResult.java)
        return null;
    }
}
