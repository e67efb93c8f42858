/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.detector;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

public class DocumentDetector {
    private DocumentDetectionSettings detectionSettings;
    public void setDetectionSettings(DocumentDetectionSettings detectionSettings) {
        this.detectionSettings = detectionSettings;
    }
}
