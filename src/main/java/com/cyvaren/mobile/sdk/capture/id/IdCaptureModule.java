/*
 * Dagger bindings for ID capture and extraction, grouped by qualifier. Each of three back ends
 * (on-device, KTA, RTTI) gets an extraction server, an exception response deserializer and an ID
 * deserializer, and KTA and RTTI also get a JSON helper and an empty String. The ID deserializers
 * keep a Context and look up the field name convention and Base64 image decoder from the Injector
 * component on each call. They then build a ConventionBasedJsonIdDeserializer with their back
 * end's JSON helper. A fourth qualifier passes parameter objects through, switching processing on
 * for ProcessingParameters.
 */
package com.cyvaren.mobile.sdk.capture.id;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaExceptionResponse;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.model.Id;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;
import com.cyvaren.mobile.sdk.extract.id.AggregateException;

import dagger.Provides;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Named;

@dagger.Module
public class IdCaptureModule {
    /**
     * Dagger constructs the on-device server, and this method only exposes it as
     * IIdExtractionServer under the on-device qualifier; the other pass-through providers below
     * work the same way.
     */
    @Provides @Named("_id_extract_on_device_")
    public IIdExtractionServer provideOnDeviceIdExtractionServer(final OnDeviceExtractionServer impl) {
        return impl;
    }

    @Provides @Named("_id_extract_on_device_")
    public IExceptionResponseDeserializer provideOnDeviceExceptionResponseDeserializer(final OnDeviceExceptionResponseDeserializer impl) {
        return impl;
    }

    /**
     * Turns on-device error JSON into an ExceptionResponse by parsing it as an AggregateException;
     * deserialize only forwards to createExceptionResponse, so callers through the interface get
     * the same object.
     */
    public static class OnDeviceExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public Object deserialize(final String source) {
            return createExceptionResponse(source);
        }

        public ExceptionResponse createExceptionResponse(final String source) {
            // A new Gson is built on each call, with an exclusion strategy that filters fields by
            // name only and never whole classes.
            Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(final FieldAttributes f) {
                    // Because of equalsIgnoreCase, a field named StackState or STACKSTATE on any
                    // class in the parsed graph is skipped too and keeps its default value.
                    if (f.getName().equalsIgnoreCase("stackState")) {
                        // the stackState field is not deserialized
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean shouldSkipClass(final Class<?> clazz) {
                    return false;
                }
            }).create();

            // Gson returns null for a null source and throws JsonSyntaxException on malformed
            // JSON; in the null case the wrapper below holds a null exception.
            AggregateException exception = gson.fromJson(source,
                    AggregateException.class);

            return new AggregateExceptionResponse(exception);
        }

        @Inject
        public OnDeviceExceptionResponseDeserializer() {
        }

        /**
         * Serializable holder that keeps the parsed AggregateException privately and offers no
         * accessor of its own.
         */
        static class AggregateExceptionResponse implements ExceptionResponse, Serializable {

            private final AggregateException exception;

            public AggregateExceptionResponse(final AggregateException exception) {
                this.exception = exception;
            }
        }
    }

    /**
     * Declared as an inner class rather than a static one, so each instance is tied to the module
     * instance that created it in provideOnDeviceIdDeserializer.
     */
    class OnDeviceIdDeserializer implements IIdDeserializer {
        public OnDeviceIdDeserializer(final Context context) {
            this.context = context;
        }

        /**
         * Every call builds a fresh on-device JSON helper and resolves the naming convention and
         * image decoder from the Injector component for the stored Context.
         */
        public Id deserializeId(final String source) {
            try {
                IJsonExactionHelper jsonHelper = new OnDeviceJsonExactionHelper();
                IIdFieldNameConvention nameConvention = Injector.getComponent(context).getIdFieldNameConvention();
                IBase64ImageDecoder imageDecoder = Injector.getComponent(context).getBase64ImageDecoder();

                return new ConventionBasedJsonIdDeserializer(
                        nameConvention, jsonHelper, imageDecoder, source);
            } catch (Exception e) {
                // Any exception from building the deserializer is rethrown wrapped in a
                // RuntimeException, with the original as cause, whereas the KTA and RTTI versions
                // let it propagate as thrown.
                throw new RuntimeException(e);
            }
        }

        @Override
        public Object deserialize(final String source) {
            return deserializeId(source);
        }

        private Context context;
    }

    /**
     * The deserializer keeps this Context and uses it for Injector lookups each time it
     * deserializes.
     */
    @Provides @Named("_id_extract_on_device_")
    public IIdDeserializer provideOnDeviceIdDeserializer(final Context context) {
        return new OnDeviceIdDeserializer(context);
    }

    /**
     * Same shape as the on-device provider, differing only in the JSON helper the returned
     * deserializer builds; the RTTI provider below follows the same pattern.
     */
    @Provides @Named("_id_extract_kta_")
    public IIdDeserializer provideKtaIdDeserializer(final Context context) {
        return new KtaIdDeserializer(context);
    }

    @Provides @Named("_id_extract_rtti_")
    public IIdDeserializer provideRttiIdDeserializer(final Context context) {
        return new RttiIdDeserializer(context);
    }

    @Provides @Named("_id_extract_rtti_")
    public IExceptionResponseDeserializer provideRttiExceptionResponseDeserializer(final RttiExceptionResponseDeserializer impl) {
        return impl;
    }

    @Provides @Named("_id_extract_rtti_")
    public IIdExtractionServer provideRttiIdExtractionServer(final RttiIdExtractor impl) {
        return impl;
    }

    /**
     * Every String injected under the RTTI qualifier receives an empty string; the KTA qualifier
     * has its own identical binding.
     */
    @Provides @Named("_id_extract_rtti_")
    public String provideRttiEmptyString() {
        return "";
    }

    /**
     * Exposes the RTTI JSON helper to injection, but RttiIdDeserializer does not use this binding
     * and constructs its own helper with new.
     */
    @Provides @Named("_id_extract_rtti_")
    public IJsonExactionHelper provideRttiJsonExactionHelper(final RttiJsonExactionHelper jsonHelper) {
        return jsonHelper;
    }

    /**
     * Wraps the raw error text in RttiExceptionResponse without parsing it here; both methods
     * return the same kind of object.
     */
    public static class RttiExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public Object deserialize(final String source) {
            return createExceptionResponse(source);
        }

        public ExceptionResponse createExceptionResponse(final String source) {
            return new RttiExceptionResponse(source);
        }

        @Inject
        public RttiExceptionResponseDeserializer() {
        }
    }

    /**
     * Like OnDeviceIdDeserializer, but with the RTTI JSON helper and no exception wrapping.
     */
    class RttiIdDeserializer implements IIdDeserializer {
        private Context context;

        @Override
        public Object deserialize(final String source) {
            return deserializeId(source);
        }

        public RttiIdDeserializer(Context context) {
            this.context = context;
        }

        public Id deserializeId(String source) {
            IBase64ImageDecoder imageDecoder = Injector.getComponent(context).getBase64ImageDecoder();
            IJsonExactionHelper jsonHelper = new RttiJsonExactionHelper();
            IIdFieldNameConvention nameConvention = Injector.getComponent(context).getIdFieldNameConvention();

            return new ConventionBasedJsonIdDeserializer(
                    nameConvention, jsonHelper, imageDecoder, source);
        }
    }

    @Provides @Named("_id_extract_kta_")
    public IIdExtractionServer provideKtaIdExtractionServer(final KtaIdExtractor impl) {
        return impl;
    }

    @Provides @Named("_id_extract_kta_")
    public IExceptionResponseDeserializer provideKtaExceptionResponseDeserializer(final KtaExceptionResponseDeserializer impl) {
        return impl;
    }

    /**
     * KTA counterpart of the RTTI exception deserializer: the source string goes straight into
     * KtaExceptionResponse.
     */
    public static class KtaExceptionResponseDeserializer implements IExceptionResponseDeserializer {
        @Override
        public Object deserialize(final String source) {
            return createExceptionResponse(source);
        }

        @Inject
        public KtaExceptionResponseDeserializer() {
        }

        public ExceptionResponse createExceptionResponse(final String source) {
            return new KtaExceptionResponse(source);
        }
    }

    /**
     * KTA version of the ID deserializer; a failure in the component lookups or in the
     * deserializer constructor reaches the caller unchanged.
     */
    class KtaIdDeserializer implements IIdDeserializer {
        @Override
        public Object deserialize(final String source) {
            return deserializeId(source);
        }

        private Context context;

        public KtaIdDeserializer(final Context context) {
            this.context = context;
        }

        public Id deserializeId(final String source) {
            IJsonExactionHelper jsonHelper = new KtaJsonExactionHelper();
            IIdFieldNameConvention nameConvention = Injector.getComponent(context).getIdFieldNameConvention();
            IBase64ImageDecoder imageDecoder = Injector.getComponent(context).getBase64ImageDecoder();
            return new ConventionBasedJsonIdDeserializer(
                    nameConvention, jsonHelper, imageDecoder, source);
        }
    }

    /**
     * As with the RTTI helper binding, KtaIdDeserializer does not use this binding and creates its
     * own KtaJsonExactionHelper on each call.
     */
    @Provides @Named("_id_extract_kta_")
    public IJsonExactionHelper provideKtaJsonExactionHelper(final KtaJsonExactionHelper ktaJsonExactionHelper) {
        return ktaJsonExactionHelper;
    }

    @Provides @Named("_id_extract_kta_")
    public String provideKtaEmptyString() {
        return "";
    }

    /**
     * Parameter bindings under the ID parameters qualifier begin here; this one exposes
     * IdParameters as IParameters.
     */
    @Provides @Named("_com.cyvaren.mobile.sdk.capture._id_parameters_")
    public IParameters provideIdParameters(final IdParameters idParameters) {
        return idParameters;
    }

    /**
     * Returns the injected ExtractionParameters unchanged; the generated factory for this binding
     * null-checks the result.
     */
    @Provides @Named("_com.cyvaren.mobile.sdk.capture._id_parameters_")
    public ExtractionParameters provideIdExtractionParameters(final ExtractionParameters idExtractionParameters) {
        return idExtractionParameters;
    }

    @Provides @Named("_com.cyvaren.mobile.sdk.capture._id_parameters_")
    public LookAndFeelParameters provideLookAndFeelParameters(final LookAndFeelParameters idLookAndFeelParameters)
    {
        return idLookAndFeelParameters;
    }

    @Provides @Named("_com.cyvaren.mobile.sdk.capture._id_parameters_")
    public ProcessingParameters provideIdProcessingParameters(final ProcessingParameters idProcessingParameters)
    {
        // The injected object itself is modified, so the value is forced to true on every
        // provision, and any other holder of that same ProcessingParameters instance also sees
        // processing enabled.
        idProcessingParameters.processingEnabled = true;
        return idProcessingParameters;
    }
}
