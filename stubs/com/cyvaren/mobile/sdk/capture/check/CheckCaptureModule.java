/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

/** Bindings of the check capture, told apart by name as in the ID capture module; the server addresses come with the extraction parameters. */
@dagger.Module
public class CheckCaptureModule {
    public ProcessingParameters getProcessingParameters(ProcessingParameters parameters) {
        return parameters;
    }

    public LookAndFeelParameters getLookAndFeelParameters(LookAndFeelParameters parameters) {
        return parameters;
    }

    public String getKtaUri() {
        return "";
    }

    public String getRttiUri() {
        return "";
    }

    public IParameters getIParameters(CheckParameters parameters) {
        return parameters;
    }

    public IJsonExactionHelper getIJsonExactionHelper(RttiJsonExactionHelper helper) {
        return helper;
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
