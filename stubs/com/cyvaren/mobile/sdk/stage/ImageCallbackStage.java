/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk.params.BackImageCallbackParams;
import com.cyvaren.mobile.sdk.params.FrontImageCallbackParams;

public class ImageCallbackStage extends Stage {
    private final Object params;
    public ImageCallbackStage(Object params) {
        this.params = params;
    }
}
