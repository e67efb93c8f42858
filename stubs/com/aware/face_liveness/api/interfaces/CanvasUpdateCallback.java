// Stand-in for the vendor's liveness API callback (com.aware.face_liveness, not served by any registry).
package com.aware.face_liveness.api.interfaces;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface CanvasUpdateCallback {
    void onCanvasUpdateCallback(Canvas canvas, RectF areaOfInterest, float displayWidthScale);
}
