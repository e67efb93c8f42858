/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.ExtractionContext;
import com.cyvaren.mobile.sdk.params.ProcessBackImageParams;
import com.cyvaren.mobile.sdk.params.ProcessFrontImageParams;
import com.cyvaren.mobile.sdk.params.ReProcessBackImageParams;
import com.cyvaren.mobile.sdk.params.ReProcessFrontImageParams;
import com.cyvaren.mobile.sdk._internal.extraction.id.ImageProcessor;

public class ImageProcessingStage extends Stage {
    private final Object params;
    private final ImageProcessor imageProcessor;
    private final ExtractionContext context;
    public ImageProcessingStage(Object params, ImageProcessor imageProcessor, ExtractionContext context) {
        this.params = params;
        this.imageProcessor = imageProcessor;
        this.context = context;
    }
}
