/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.control;

import com.cyvaren.kmc.ken.engines.data.FixedAspectRatioDetectionSettings;

public class CaptureController {
    private FixedAspectRatioDetectionSettings detectionSettings;
    public void setDetectionSettings(FixedAspectRatioDetectionSettings detectionSettings) {
        this.detectionSettings = detectionSettings;
    }
}
