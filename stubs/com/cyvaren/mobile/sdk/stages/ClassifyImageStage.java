/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stages;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk.stage.ClassificationCheckStage;
import com.cyvaren.mobile.sdk.stage.ClassificationValidationStage;
import com.cyvaren.mobile.sdk.stage.ClassifyStage;

public class ClassifyImageStage extends Stage {
    private final ClassifyStage frontStage;
    private final ClassifyStage backStage;
    private final ClassificationValidationStage validationStage;
    private final ClassificationCheckStage sideCheckStage;
    private final ClassificationCheckStage typeCheckStage;
    public ClassifyImageStage(ClassifyStage frontStage, ClassifyStage backStage, ClassificationValidationStage validationStage, ClassificationCheckStage sideCheckStage, ClassificationCheckStage typeCheckStage) {
        this.frontStage = frontStage;
        this.backStage = backStage;
        this.validationStage = validationStage;
        this.sideCheckStage = sideCheckStage;
        this.typeCheckStage = typeCheckStage;
    }
}
