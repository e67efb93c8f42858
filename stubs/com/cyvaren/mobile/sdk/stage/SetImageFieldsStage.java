/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImageFieldSetter;
import com.cyvaren.mobile.sdk.params.BackImageFieldsParams;
import com.cyvaren.mobile.sdk.params.FrontImageFieldsParams;

public class SetImageFieldsStage extends Stage {
    private final Object params;
    private final ImageFieldSetter fieldSetter;
    public SetImageFieldsStage(Object params, ImageFieldSetter fieldSetter) {
        this.params = params;
        this.fieldSetter = fieldSetter;
    }
}
