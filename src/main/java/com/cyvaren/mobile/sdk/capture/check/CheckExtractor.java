/*
 * Extracts check data from captured images using one of two injected back-ends, RTTI or KTA.
 * configure picks the back-end and installs its server, deserializer and exception-response
 * deserializer into the Extractor base class, so it must run before extraction. createResponse
 * wraps the parsed Check and any error into a CheckExtractorResponse. getUri maps an extraction
 * type to its injected endpoint.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.extraction.IDataUnitProcessedListener;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.Extractor;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;
import com.cyvaren.mobile.sdk.capture.model.Check;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class CheckExtractor extends Extractor<Check> implements IDataUnitProcessedListener {
    /**
     * Maps each country option to the code that KtaCheckExtractor sends as the "Country" job
     * parameter; NOT_SPECIFIED maps to null. The map is an anonymous HashMap subclass filled in
     * its initializer, so it stays mutable.
     */
    static final Map<CheckParameters.CheckCountry, String> COUNTRY_CODES = new HashMap<CheckParameters.CheckCountry, String>() {{
        put(CheckParameters.CheckCountry.NOT_SPECIFIED, null);
        put(CheckParameters.CheckCountry.UNITED_STATES, "US");
        put(CheckParameters.CheckCountry.CANADA, "CA");
        put(CheckParameters.CheckCountry.SINGAPORE, "SI");
        put(CheckParameters.CheckCountry.HONG_KONG, "HK");
        put(CheckParameters.CheckCountry.AUSTRALIA, "AU");
        put(CheckParameters.CheckCountry.UNITED_KINGDOM, "UK");
    }};

    /**
     * Two parallel sets of collaborators, one per extraction type, told apart only by the
     * qualifier name. configure installs exactly one set.
     */
    @Inject @Named("_check_extract_rtti_") ICheckExtractionServer rttiExtractionServer;
    @Inject @Named("_check_extract_rtti_") ICheckDeserializer rttiDeserializer;
    @Inject @Named("_check_extract_rtti_") IExceptionResponseDeserializer rttiExceptionResponseDeserializer;
    @Inject @Named("_check_extract_kta_") ICheckExtractionServer ktaExtractionServer;
    @Inject @Named("_check_extract_kta_") ICheckDeserializer ktaDeserializer;
    @Inject @Named("_check_extract_kta_") IExceptionResponseDeserializer ktaExceptionResponseDeserializer;
    @Inject @Named("_check_extract_rtti_") String rttiUri;
    @Inject @Named("_check_extract_kta_") String ktaUri;

    @Inject
    public CheckExtractor() {
    }

    public void configure(CheckParameters checkParameters) {
        // A missing country defaults to UNITED_STATES and mutates the caller's CheckParameters. As
        // a result, COUNTRY_CODES later yields "US" instead of null for that object.
        if (CheckParameters.CheckCountry.NOT_SPECIFIED.equals(checkParameters.country)) {
            checkParameters.country = CheckParameters.CheckCountry.UNITED_STATES;
        }
        // The base class receives the extraction parameters before the branch, and the type test
        // below reads them again from checkParameters.
        super.setExtractionParameters(checkParameters.getExtractionParameters());

        // Only RTTI selects the RTTI set; KTA, any other type or a null type falls into the KTA
        // branch. In both branches the server receives both parameter objects before it is
        // installed.
        if (ExtractionParameters.ExtractionType.RTTI.equals(checkParameters.getExtractionParameters().getExtractionType())) {
            rttiExtractionServer.setExtractionParameters(checkParameters.getExtractionParameters());
            rttiExtractionServer.setParameters(checkParameters);
            setExtractionServer(rttiExtractionServer);
            setDeserializer(rttiDeserializer);
            setExceptionResponseDeserializer(rttiExceptionResponseDeserializer);
        } else {
            ktaExtractionServer.setExtractionParameters(checkParameters.getExtractionParameters());
            ktaExtractionServer.setParameters(checkParameters);
            setExtractionServer(ktaExtractionServer);
            setDeserializer(ktaDeserializer);
            setExceptionResponseDeserializer(ktaExceptionResponseDeserializer);
        }
    }

    @Override
    protected ExtractorResponse<Check> createResponse(Check check, ExceptionResponse exceptionResponse) {
        return new CheckExtractorResponse(check, exceptionResponse);
    }

    @Override
    public String getUri(ExtractionParameters.ExtractionType extractionType) {
        // Unlike configure, any type other than RTTI or KTA, including null, yields null here
        // instead of the KTA endpoint.
        if (ExtractionParameters.ExtractionType.RTTI.equals(extractionType)) {
            return rttiUri;
        } else if (ExtractionParameters.ExtractionType.KTA.equals(extractionType)) {
            return ktaUri;
        } else {
            return null;
        }
    }
}
