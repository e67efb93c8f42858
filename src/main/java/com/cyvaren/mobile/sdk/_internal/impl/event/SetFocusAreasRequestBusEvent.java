/*
 * Immutable request carrying focus rectangles with maximum and minimum area counts. The caller's
 * list reference is kept as given.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import android.graphics.Rect;

import java.util.List;

public final class SetFocusAreasRequestBusEvent {
    public final List<Rect> areas;
    public final int maxAreas;
    public final int minAreas;

    public SetFocusAreasRequestBusEvent(List<Rect> areas, int maxAreas, int minAreas) {
        this.areas = areas;
        this.maxAreas = maxAreas;
        this.minAreas = minAreas;
    }
}
