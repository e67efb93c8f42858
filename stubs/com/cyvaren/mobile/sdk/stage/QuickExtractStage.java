/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.QuickExtractor;
import com.cyvaren.mobile.sdk.params.BackQuickExtractParams;
import com.cyvaren.mobile.sdk.params.FrontQuickExtractParams;

public class QuickExtractStage extends Stage {
    private final QuickExtractor quickExtractor;
    private final Object params;
    public QuickExtractStage(QuickExtractor quickExtractor, Object params) {
        this.quickExtractor = quickExtractor;
        this.params = params;
    }
}
