/*
 * Fixed-aspect-ratio detection result that also carries edge guidance. The rectangle, polygon and
 * frame go to the parent constructor. The glance flags are wrapped once into an EdgeGuidance, and
 * getEdgeGuidance returns that same object on every call.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import android.graphics.Point;
import android.graphics.Rect;

import com.cyvaren.mobile.sdk._internal.impl.detection.data.EdgeGuidance;
import com.cyvaren.mobile.sdk._internal.impl.detection.data.FixedAspectRatioDetectionResult;

import java.util.List;

class EdgeGuidedDetectionResult extends FixedAspectRatioDetectionResult {

  private final EdgeGuidance edgeGuidance;

  EdgeGuidedDetectionResult(Rect tetragon, List<Point> polygon, Frame frame, boolean[] glanceFlags) {
    super(tetragon, polygon, frame);
    edgeGuidance = new EdgeGuidance(glanceFlags);
  }

  @Override
  public EdgeGuidance getEdgeGuidance() {
    return edgeGuidance;
  }
  
}
