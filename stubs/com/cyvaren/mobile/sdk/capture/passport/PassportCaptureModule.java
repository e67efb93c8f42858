/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import com.cyvaren.kmc.ken.engines.IPassportDetector;
import com.cyvaren.kmc.ken.engines.PassportDetector;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.model.Id;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

/** Bindings of the passport capture (on-device, KTA and RTTI), told apart by name as in the ID capture module. */
@dagger.Module
public class PassportCaptureModule {
    public IJsonExactionHelper provideKtaJsonExactionHelper(KtaJsonExactionHelper helper) {
        return helper;
    }

    public IJsonExactionHelper provideRttiJsonExactionHelper(RttiJsonExactionHelper helper) {
        return helper;
    }

    public IPassportDeserializer provideKtaPassportDeserializer(Context context, RttiPassportExtractor extractor) {
        return new JsonPassportDeserializer(new KtaJsonExactionHelper());
    }

    public IPassportDeserializer provideRttiPassportDeserializer(Context context, RttiPassportExtractor extractor) {
        return new JsonPassportDeserializer(new RttiJsonExactionHelper());
    }

    public IPassportDeserializer provideOnDevicePassportDeserializer(OnDevicePassportDeserializerImpl deserializer) {
        return deserializer;
    }

    public IExtractionServer provideKtaExtractionServer(KtaPassportExtractor extractor) {
        return extractor;
    }

    public IExtractionServer provideRttiExtractionServer(RttiPassportExtractor extractor) {
        return extractor;
    }

    public IExtractionServer provideOnDeviceExtractionServer(PassportOnDeviceExtractionServer server) {
        return server;
    }

    public IExceptionResponseDeserializer provideKtaExceptionResponseDeserializer(KtaExceptionResponseDeserializer deserializer) {
        return deserializer;
    }

    public IExceptionResponseDeserializer provideRttiExceptionResponseDeserializer(RttiExceptionResponseDeserializer deserializer) {
        return deserializer;
    }

    public IExceptionResponseDeserializer provideOnDeviceExceptionResponseDeserializer() {
        return new RttiExceptionResponseDeserializer();
    }

    public String provideKtaUri() {
        return "";
    }

    public String provideRttiUri() {
        return "";
    }

    public ExtractionParameters provideExtractionParameters(ExtractionParameters parameters) {
        return parameters;
    }

    public IParameters provideIParameters(PassportParameters parameters) {
        return parameters;
    }

    public LookAndFeelParameters provideLookAndFeelParameters(LookAndFeelParameters parameters) {
        return parameters;
    }

    public ProcessingParameters provideProcessingParameters(ProcessingParameters parameters) {
        return parameters;
    }

    public IPassportDetector provideIPassportDetector(PassportDetector detector) {
        return detector;
    }

    /** Reads a passport from the server's JSON with the given helper. */
    static class JsonPassportDeserializer implements IPassportDeserializer {
        private final IJsonExactionHelper helper;

        JsonPassportDeserializer(IJsonExactionHelper helper) {
            this.helper = helper;
        }

        @Override
        public Id deserialize(String source) {
            helper.parseJson(source);
            return new JsonPassport(helper);
        }
    }

    /** A passport read from the server's JSON; the helper holds its fields. */
    public static class JsonPassport extends Id {
        public final IJsonExactionHelper fields;

        JsonPassport(IJsonExactionHelper fields) {
            this.fields = fields;
        }
    }

    public static class OnDevicePassportDeserializerImpl extends JsonPassportDeserializer {
        public OnDevicePassportDeserializerImpl(Context context) {
            super(new RttiJsonExactionHelper());
        }
    }

    public static class PassportOnDeviceExtractionServer extends OnDeviceExtractionServer {
        public PassportOnDeviceExtractionServer(Context context) {
            super();
        }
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
