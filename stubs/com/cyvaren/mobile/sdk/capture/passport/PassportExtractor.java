/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk.capture.extraction.ExceptionResponse;
import com.cyvaren.mobile.sdk.capture.extraction.Extractor;
import com.cyvaren.mobile.sdk.capture.extraction.ExtractorResponse;
import com.cyvaren.mobile.sdk.capture.model.Id;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

/** Reads a passport through the server the parameters choose: on the device, KTA or RTTI. */
public class PassportExtractor extends Extractor<Id> {
    private IExtractionServer onDeviceExtractionServer;
    private IExtractionServer ktaExtractionServer;
    private IExtractionServer rttiExtractionServer;
    private IPassportDeserializer onDeviceDeserializer;
    private IPassportDeserializer ktaDeserializer;
    private IPassportDeserializer rttiDeserializer;
    private IExceptionResponseDeserializer onDeviceExceptionResponseDeserializer;
    private IExceptionResponseDeserializer ktaExceptionResponseDeserializer;
    private IExceptionResponseDeserializer rttiExceptionResponseDeserializer;
    private String ktaUri;
    private String rttiUri;

    public void setServers(IExtractionServer onDevice, IExtractionServer kta, IExtractionServer rtti) {
        onDeviceExtractionServer = onDevice;
        ktaExtractionServer = kta;
        rttiExtractionServer = rtti;
    }

    public void setDeserializers(IPassportDeserializer onDevice, IPassportDeserializer kta, IPassportDeserializer rtti) {
        onDeviceDeserializer = onDevice;
        ktaDeserializer = kta;
        rttiDeserializer = rtti;
    }

    public void setExceptionResponseDeserializers(IExceptionResponseDeserializer onDevice,
            IExceptionResponseDeserializer kta, IExceptionResponseDeserializer rtti) {
        onDeviceExceptionResponseDeserializer = onDevice;
        ktaExceptionResponseDeserializer = kta;
        rttiExceptionResponseDeserializer = rtti;
    }

    public void setUris(String kta, String rtti) {
        ktaUri = kta;
        rttiUri = rtti;
    }

    public void setParameters(PassportParameters parameters) {
        ExtractionParameters extractionParameters = parameters.getExtractionParameters();
        setExtractionParameters(extractionParameters);
        IExtractionServer server;
        if (extractionParameters.getServerType() == ExtractionParameters.ServerType.ON_DEVICE) {
            server = onDeviceExtractionServer;
            setDeserializer(onDeviceDeserializer);
            setExceptionResponseDeserializer(onDeviceExceptionResponseDeserializer);
        } else if (ExtractionParameters.ExtractionType.RTTI.equals(extractionParameters.getExtractionType())) {
            server = rttiExtractionServer;
            setDeserializer(rttiDeserializer);
            setExceptionResponseDeserializer(rttiExceptionResponseDeserializer);
        } else {
            server = ktaExtractionServer;
            setDeserializer(ktaDeserializer);
            setExceptionResponseDeserializer(ktaExceptionResponseDeserializer);
        }
        server.setExtractionParameters(extractionParameters);
        setExtractionServer(server);
    }

    @Override
    public String getUri(ExtractionParameters.ExtractionType extractionType) {
        return ExtractionParameters.ExtractionType.RTTI.equals(extractionType) ? rttiUri : ktaUri;
    }

    @Override
    protected ExtractorResponse<Id> createResponse(Id result, ExceptionResponse exception) {
        return new PassportExtractorResponse(result, exception);
    }
}
