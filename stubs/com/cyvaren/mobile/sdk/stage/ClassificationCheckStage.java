/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.params.DocumentSideCheckParams;
import com.cyvaren.mobile.sdk.params.DocumentTypeCheckParams;

public class ClassificationCheckStage {
    private DocumentSideCheckParams documentSideCheckParams;
    public ClassificationCheckStage(DocumentSideCheckParams documentSideCheckParams) {
        this.documentSideCheckParams = documentSideCheckParams;
    }
    private DocumentTypeCheckParams documentTypeCheckParams;
    public ClassificationCheckStage(DocumentTypeCheckParams documentTypeCheckParams) {
        this.documentTypeCheckParams = documentTypeCheckParams;
    }
}
