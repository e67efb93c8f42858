/*
 * Immutable event pairing a surface-ready flag with the SurfaceView it refers to.
 */
package com.cyvaren.mobile.sdk._internal.impl.event;

import android.view.SurfaceView;

public final class SurfaceChangedEvent {
    public final boolean surfaceReady;
    public final SurfaceView surfaceView;

    public SurfaceChangedEvent(boolean surfaceReady, SurfaceView surfaceView) {
        this.surfaceReady = surfaceReady;
        this.surfaceView = surfaceView;
    }

}
