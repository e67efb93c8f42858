/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;
import com.cyvaren.kmc.ken.engines.IPassportDetector;
import com.cyvaren.kmc.ken.engines.PassportDetector;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

public class PassportCaptureModule {
    public IJsonExactionHelper provideKtaJsonExactionHelper(KtaJsonExactionHelper get) {
        // FIXME body
        return null;
    }
    public IPassportDeserializer provideKtaPassportDeserializer(Context get, RttiPassportExtractor get2) {
        // FIXME body
        return null;
    }
    public String provideRttiUri() {
        // FIXME body
        return null;
    }
    public IExtractionServer provideRttiExtractionServer(RttiPassportExtractor get) {
        // FIXME body
        return null;
    }
    public IExceptionResponseDeserializer provideOnDeviceExceptionResponseDeserializer() {
        // FIXME body
        return null;
    }
    public ExtractionParameters provideExtractionParameters(ExtractionParameters get) {
        // FIXME body
        return null;
    }
    public String provideKtaUri() {
        // FIXME body
        return null;
    }
    public ProcessingParameters provideProcessingParameters(ProcessingParameters get) {
        // FIXME body
        return null;
    }
    public IJsonExactionHelper provideRttiJsonExactionHelper(RttiJsonExactionHelper get) {
        // FIXME body
        return null;
    }
    public LookAndFeelParameters provideLookAndFeelParameters(LookAndFeelParameters get) {
        // FIXME body
        return null;
    }
    public IParameters provideIParameters(PassportParameters get) {
        // FIXME body
        return null;
    }
    public IExtractionServer provideKtaExtractionServer(KtaPassportExtractor get) {
        // FIXME body
        return null;
    }
    public IPassportDetector provideIPassportDetector(PassportDetector get) {
        // FIXME body
        return null;
    }
    public IPassportDeserializer provideRttiPassportDeserializer(Context get, RttiPassportExtractor get2) {
        // FIXME body
        return null;
    }
}
