/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller;
import com.cyvaren.mobile.sdk._internal.extraction.id.VrsDocumentProvider;
import com.cyvaren.mobile.sdk.result.ResultSettings;

public class OnDeviceIdExtractor2 {
    private final ResultSettings get;
    private final VrsDocumentProvider get2;
    private final DocumentFieldFiller get3;
    public OnDeviceIdExtractor2(ResultSettings get, VrsDocumentProvider get2, DocumentFieldFiller get3) {
        this.get = get;
        this.get2 = get2;
        this.get3 = get3;
    }
}
