/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

/** Bindings of the bill capture, told apart by name as in the ID capture module; the server addresses come with the extraction parameters. */
@dagger.Module
public class BillCaptureModule {
    public IExtractionServer provideKtaExtractionServer(KtaBillExtractor extractor) {
        return extractor;
    }

    public IExtractionServer provideRttiExtractionServer(RttiBillExtractor extractor) {
        return extractor;
    }

    public IJsonExactionHelper provideKtaJsonExactionHelper(KtaJsonExactionHelper helper) {
        return helper;
    }

    public IJsonExactionHelper provideRttiJsonExactionHelper(RttiJsonExactionHelper helper) {
        return helper;
    }

    public IParameters provideParameters(BillParameters parameters) {
        return parameters;
    }

    public LookAndFeelParameters provideLookAndFeelParameters(LookAndFeelParameters parameters) {
        return parameters;
    }

    public ProcessingParameters provideProcessingParameters(ProcessingParameters parameters) {
        return parameters;
    }

    public String provideKtaUri() {
        return "";
    }

    public String provideRttiUri() {
        return "";
    }

    public static class KtaExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public Object deserialize(String source) {
            return new KtaExceptionResponse(source);
        }
    }

    public static class RttiExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public Object deserialize(String source) {
            return new RttiExceptionResponse(source);
        }
    }
}
