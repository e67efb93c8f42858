/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk.params.BackQuickAdjustParams;
import com.cyvaren.mobile.sdk.params.FrontQuickAdjustParams;

public class QuickAdjustClassificationStage extends Stage {
    private final Object params;
    public QuickAdjustClassificationStage(Object params) {
        this.params = params;
    }
}
