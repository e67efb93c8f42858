/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.stage;

import com.cyvaren.mobile.sdk.pipeline.Stage;
import com.cyvaren.mobile.sdk._internal.extraction.id.BarcodeReader;
import com.cyvaren.mobile.sdk.params.BackBarcodeStringParams;
import com.cyvaren.mobile.sdk.params.FrontBarcodeStringParams;

public class BarcodeStringStage extends Stage {
    private final BarcodeReader barcodeReader;
    private final Object params;
    public BarcodeStringStage(BarcodeReader barcodeReader, Object params) {
        this.barcodeReader = barcodeReader;
        this.params = params;
    }
}
