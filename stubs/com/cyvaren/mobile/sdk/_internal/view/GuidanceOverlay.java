/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import android.view.View;
import com.cyvaren.mobile.sdk._internal.impl.detection.data.EdgeGuidance;
import android.graphics.Bitmap;
import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;
import android.graphics.Point;
public interface GuidanceOverlay {
    void setPaddingPercent(double paddingPercent);
    void setOverlayAspectRatio(double aspectRatio);
    void setCenter(Point centralPoint);
    void setSteadyState(boolean value);
    void setPitchDeclination(int pitchDeclination);
    void setRollDeclination(int rollDeclination);
    void onFrameCaptured(Bitmap bitmap, CaptureMessage message);
    void setOuterOverlayFrameColor(int color);
    int getOuterFrameColor();
    void setGuidanceFrameColor(int color);
    void setSteadyGuidanceFrameColor(int color);
    void setEdgeGuidance(EdgeGuidance edgeGuidance);
    void setGuidanceFrameThickness(int thickness);
    View getView();
}
