/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.params.ClassificationValidationParams;
import com.cyvaren.mobile.sdk.service.ClassificationValidator;

public class ClassificationValidationStage {
    private final ClassificationValidator validator;
    private final ClassificationValidationParams classificationValidationParams;
    public ClassificationValidationStage(ClassificationValidator validator, ClassificationValidationParams classificationValidationParams) {
        this.validator = validator;
        this.classificationValidationParams = classificationValidationParams;
    }
}
