/*
 * Runs one server extraction for a DataUnit and records the outcome on it. A session id comes from
 * a provider that the injected factory builds on each call. The first image, and a second image if
 * present, are turned into bytes and handed to a JobService, together with the session id, the
 * subclass's service URL and the first image's MIME type. The response, or a JSON error, is then
 * written to the DataUnit. setExtractionParameters must run before extract, because extract reads
 * parameters.serverUrl and passes parameters to the factory. The validator listener goes both to
 * the session provider and to the JobService.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.kta;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.extraction.DataUnit;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionError;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionException;
import com.cyvaren.mobile.sdk._internal.impl.extraction.BaseExtractor;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ImageMimeDetector;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd.JobService;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

public abstract class BaseKtaExtraction extends BaseExtractor {

    private final IKtaSessionIdProviderFactory sessionIdProviderFactory;
    private final IImageToByteArray imageConverter;
    protected ExtractionParameters parameters;
    private CertificateValidatorListener validatorListener;

    public BaseKtaExtraction(IKtaSessionIdProviderFactory factory, IImageToByteArray imageConverter) {
        this.sessionIdProviderFactory = factory;
        // Only the converter is checked here; the factory is stored as given and is first used
        // when extract runs.
        if (imageConverter == null) {
            throw new IllegalArgumentException("converter may not be null");
        }
        this.imageConverter = imageConverter;
    }

    @Override
    public void extract(DataUnit dataUnit) {
        // A fresh provider is built on every call, so it sees the current parameters and listener.
        // This line and the next sit outside the try, so their exceptions reach the caller instead
        // of being written to the DataUnit.
        SessionIdProvider sessionIdProvider = sessionIdProviderFactory.createProvider(parameters, validatorListener);
        String serverUrl = parameters.serverUrl;

        try {
            String sessionId = sessionIdProvider.getSessionId();
            String jsonString = runJob(serverUrl, sessionId, dataUnit.images);
            dataUnit.processed = true;
            // On success the raw response string is stored as an ExtractionError with code 200, so
            // the error field carries result bodies as well as failures.
            dataUnit.error = new ExtractionError(200, jsonString);
        }
        catch (ExtractionException ex) {
            dataUnit.processed = false;
            dataUnit.error = KtaExceptionResponse.fromExtractionException(ex);
        }
        catch (Exception e) {
            handleError(dataUnit, e);
        }
    }

    private static void handleError(DataUnit dataUnit, Exception e) {
        dataUnit.processed = false;
        dataUnit.error = KtaExceptionResponse.fromException(e);
    }

    private String runJob(String serverUrl, String sessionId, Image... images) throws Exception {

        // An empty array fails with an image error, which the catch-all in extract turns into a
        // JSON error on the DataUnit.
        if (images.length == 0) {
            throw new KmcRuntimeException(ErrorInfo.KMC_ED_IMAGELEAK);
        }

        String result;
        byte[] front;
        byte[] back = null;
        JobService jobService = new JobService(serverUrl, validatorListener);
        // Only the first image decides the MIME type. A second image is sent as the back side only
        // if it is non-null, and any images after the second are ignored.
        front = imageConverter.convert(images[0]);
        String mimeType = ImageMimeDetector.detectMimeType(images[0]);
        if (images.length > 1) {
            if (images[1] != null) {
                back = imageConverter.convert(images[1]);
            }
        }
        // The base configuration is applied before the subclass hook, so configureJob sees an
        // already configured service and can adjust it before the response is read.
        jobService.configure(sessionId, getServiceUrl(), mimeType, front, back);
        configureJob(jobService);
        result = jobService.getResponse();

        return result;
    }

    /**
     * Each subclass supplies the service endpoint that is passed to the job.
     */
    public abstract String getServiceUrl();

    @Override
    public void setCertificateValidatorListener(CertificateValidatorListener validatorListener) {
        this.validatorListener = validatorListener;
    }

    @Override
    public void setExtractionParameters(ExtractionParameters parameters) {
        this.parameters = parameters;
    }

    /**
     * Does nothing by default; subclasses override it to change the configured JobService before
     * it runs.
     */
    protected void configureJob(JobService jobService) {
    }
}
