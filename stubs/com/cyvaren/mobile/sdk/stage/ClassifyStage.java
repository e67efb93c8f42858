/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.classification.ImageClassifierService;
import com.cyvaren.mobile.sdk.params.BackClassifyParams;
import com.cyvaren.mobile.sdk.params.FrontClassifyParams;

public class ClassifyStage {
    private final ImageClassifierService classifierService;
    private FrontClassifyParams frontParams;
    public ClassifyStage(ImageClassifierService classifierService, FrontClassifyParams frontParams) {
        this.classifierService = classifierService;
        this.frontParams = frontParams;
    }
    private BackClassifyParams backParams;
    public ClassifyStage(ImageClassifierService classifierService, BackClassifyParams backParams) {
        this.classifierService = classifierService;
        this.backParams = backParams;
    }
}
