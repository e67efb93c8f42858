/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.extraction.DataUnit;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionError;
import com.cyvaren.mobile.sdk._internal.impl.extraction.BaseExtractor;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.extract.server.ExtractionServerException;
import com.cyvaren.mobile.sdk.extract.server.ServerExtractionParameters;
import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extraction on an RTTI server: the unit's images are posted to the server address of the
 * extraction parameters, and the server's JSON is recorded in the unit (code 200), as the KTA
 * extraction does.
 */
public class RttiExtractor extends BaseExtractor {
    /** Timeouts of the server connection, in milliseconds. */
    static final int CONNECT_TIMEOUT = 30000;
    static final int READ_TIMEOUT = 60000;

    private final IImageToByteArray imageConverter;
    private final ServerRequester requester = new MultipartServerRequester();
    protected ExtractionParameters parameters;

    public RttiExtractor(IImageToByteArray imageConverter) {
        this.imageConverter = imageConverter;
    }

    @Override
    public void setExtractionParameters(ExtractionParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void setCertificateValidatorListener(CertificateValidatorListener listener) {
    }

    @Override
    public void extract(DataUnit dataUnit) {
        try {
            List<byte[]> bytes = new ArrayList<>();
            Image[] images = dataUnit.getNonNullImages();
            for (Image image : images) {
                bytes.add(imageConverter.convert(image));
            }
            String json = requester.request(new ServerExtractionParameters(parameters.serverUrl,
                    Arrays.asList(images), bytes, parameters.getServerType(), null,
                    new ServerExtractionParameters.ConnectionSettings(CONNECT_TIMEOUT, READ_TIMEOUT)));
            dataUnit.processed = true;
            dataUnit.error = new ExtractionError(200, json);
        } catch (ExtractionServerException e) {
            dataUnit.processed = false;
            dataUnit.error = new ExtractionError(e.getCode(), e.getMessage());
        }
    }
}
