/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.OcrEngine;
import com.cyvaren.mobile.sdk.params.BackOcrParams;
import com.cyvaren.mobile.sdk.params.FrontOcrParams;
import com.cyvaren.mobile.sdk.params.VerticalOcrParams;

public class OcrStage extends Stage {
    private final OcrEngine ocrEngine;
    private final Object params;
    public OcrStage(OcrEngine ocrEngine, Object params) {
        this.ocrEngine = ocrEngine;
        this.params = params;
    }
}
