/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.extraction;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.extraction.DataUnit;
import com.cyvaren.mobile.sdk._internal.extraction.IDataUnitProcessedListener;
import com.cyvaren.mobile.sdk._internal.extraction.IDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExceptionResponseDeserializer;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

import java.io.Serializable;

/**
 * Sends captured images to the chosen extraction server and hands the server's answer, read by the
 * chosen deserializers, to the listener as a response of the subclass's type.
 */
public abstract class Extractor<T extends Serializable> implements IDataUnitProcessedListener {
    private ExtractionParameters extractionParameters;
    private IExtractionServer extractionServer;
    private IDeserializer<? extends T> deserializer;
    private IExceptionResponseDeserializer exceptionResponseDeserializer;
    private IExtractorListener<ExtractorResponse<T>> listener;

    public void setExtractionParameters(ExtractionParameters extractionParameters) {
        this.extractionParameters = extractionParameters;
    }

    public ExtractionParameters getExtractionParameters() {
        return extractionParameters;
    }

    protected void setExtractionServer(IExtractionServer extractionServer) {
        this.extractionServer = extractionServer;
    }

    protected void setDeserializer(IDeserializer<? extends T> deserializer) {
        this.deserializer = deserializer;
    }

    protected void setExceptionResponseDeserializer(IExceptionResponseDeserializer deserializer) {
        this.exceptionResponseDeserializer = deserializer;
    }

    public void setListener(IExtractorListener<ExtractorResponse<T>> listener) {
        this.listener = listener;
    }

    /** The server address for the given protocol. */
    public abstract String getUri(ExtractionParameters.ExtractionType extractionType);

    protected abstract ExtractorResponse<T> createResponse(T result, ExceptionResponse exception);

    /** Sends the images (front first) to the server chosen by setExtractionParameters. */
    public void extract(Image... images) {
        extractionServer.extract(new DataUnit(images), this);
    }

    /** A processed unit carries the server's JSON (code 200); otherwise the error's text. */
    @Override
    public void onDataUnitProcessed(DataUnit data) {
        ExtractorResponse<T> response;
        if (data.processed) {
            response = createResponse(deserializer.deserialize(data.error.message), null);
        } else {
            response = createResponse(null, (ExceptionResponse) exceptionResponseDeserializer.deserialize(
                    data.error != null ? data.error.message : null));
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
