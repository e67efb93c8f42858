/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.filter;

import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;
import com.cyvaren.mobile.sdk.pipeline.Stage;

/** Maps the fields of an image stage's input, with the image perfecter the image is prepared by. */
public class FieldMapper {
    private final Stage input;
    private final ImagePerfecter perfecter;

    public FieldMapper(Stage input, ImagePerfecter perfecter) {
        this.input = input;
        this.perfecter = perfecter;
    }

    public Stage getInput() {
        return input;
    }

    public ImagePerfecter getPerfecter() {
        return perfecter;
    }
}
