/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.FieldMerger;
import com.cyvaren.mobile.sdk.params.MergeBackBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeFrontBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeOcrBarcodeParams;
import com.cyvaren.mobile.sdk.params.MergeOcrParams;
import com.cyvaren.mobile.sdk.params.MergeQuickExtractParams;
import com.cyvaren.mobile.sdk.params.MergeQuickResultsParams;

public class MergeStage extends Stage {
    private final FieldMerger merger;
    private final Object params;
    public MergeStage(FieldMerger merger, Object params) {
        this.merger = merger;
        this.params = params;
    }
}
