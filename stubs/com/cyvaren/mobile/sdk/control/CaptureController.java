/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.control;

import com.cyvaren.kmc.ken.engines.data.FixedAspectRatioDetectionSettings;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import javax.inject.Inject;

/** Drives a capture screen: the detection settings the frames are checked with, and the overlay. */
public class CaptureController {
    private FixedAspectRatioDetectionSettings detectionSettings;
    private IOverlayView overlayView;

    @Inject
    public CaptureController() {
    }

    public void setDetectionSettings(FixedAspectRatioDetectionSettings detectionSettings) {
        this.detectionSettings = detectionSettings;
    }

    public FixedAspectRatioDetectionSettings getDetectionSettings() {
        return detectionSettings;
    }

    public void setOverlayView(IOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public IOverlayView getOverlayView() {
        return overlayView;
    }
}
