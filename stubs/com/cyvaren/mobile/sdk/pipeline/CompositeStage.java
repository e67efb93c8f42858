/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.pipeline;

import com.cyvaren.mobile.sdk.stages.BarcodeImageStage;
import com.cyvaren.mobile.sdk.stages.OcrImageStage;

public class CompositeStage extends Stage {
    public void addStage(OcrImageStage ocrImageStage) {
        // FIXME body
        
    }
    public void addStage(BarcodeImageStage barcodeImageStage) {
        // FIXME body
        
    }
}
