/*
 * KTA back-end for check extraction. It keeps the CheckParameters given through setParameters and,
 * when a job is configured, adds a "Country" parameter looked up in CheckExtractor.COUNTRY_CODES.
 * getServiceUrl supplies the fixed service name.
 */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.BaseKtaExtraction;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.kmd.JobService;

import javax.inject.Inject;

public class KtaCheckExtractor extends BaseKtaExtraction implements ICheckExtractionServer {
    private CheckParameters parameters;

    @Inject
    public KtaCheckExtractor(IKtaSessionIdProviderFactory idFactory, IImageToByteArray idArrayConverter) {
        super(idFactory, idArrayConverter);
    }

    @Override
    public void setParameters(CheckParameters checkParameters) {
        parameters = checkParameters;
    }

    @Override
    public void configureJob(JobService jobService) {
        // setParameters must run first or parameters is null here; CheckExtractor.configure calls
        // it before installing this server. For example, UNITED_STATES adds Country=US, while a
        // country absent from the map adds a null value.
        jobService.addParameter("Country", CheckExtractor.COUNTRY_CODES.get(parameters.country));
    }

    @Override
    public String getServiceUrl() {
        return "CyvarenCheckDepositSync";
    }
}
