/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

public class BillCaptureModule {
    public ProcessingParameters provideProcessingParameters(ProcessingParameters get) {
        // FIXME body
        return null;
    }
    public IExtractionServer provideKtaExtractionServer(KtaBillExtractor get) {
        // FIXME body
        return null;
    }
    public LookAndFeelParameters provideLookAndFeelParameters(LookAndFeelParameters get) {
        // FIXME body
        return null;
    }
    public IJsonExactionHelper provideKtaJsonExactionHelper(KtaJsonExactionHelper get) {
        // FIXME body
        return null;
    }
    public String provideRttiUri() {
        // FIXME body
        return null;
    }
    public IExtractionServer provideRttiExtractionServer(RttiBillExtractor get) {
        // FIXME body
        return null;
    }
    public IParameters provideParameters(BillParameters get) {
        // FIXME body
        return null;
    }
    public String provideKtaUri() {
        // FIXME body
        return null;
    }
    public IJsonExactionHelper provideRttiJsonExactionHelper(RttiJsonExactionHelper get) {
        // FIXME body
        return null;
    }
}
