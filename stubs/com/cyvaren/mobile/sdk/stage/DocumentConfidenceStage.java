/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentConfidenceCalculator;
import com.cyvaren.mobile.sdk.params.DocumentConfidenceParams;

public class DocumentConfidenceStage extends Stage {
    private final DocumentConfidenceParams params;
    private final DocumentConfidenceCalculator confidenceCalculator;
    public DocumentConfidenceStage(DocumentConfidenceParams params, DocumentConfidenceCalculator confidenceCalculator) {
        this.params = params;
        this.confidenceCalculator = confidenceCalculator;
    }
}
