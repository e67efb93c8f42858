package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;

/**
 * Server that performs data extraction.
 */
public interface IExtractionServer {
    /**
     * Submit data unit for data extraction.
     * @param data data unit to be processed.
     * @param listener extraction results callback
     */
    void extract(DataUnit data, IDataUnitProcessedListener listener);

    /**
     * Set Extraction params.
     * @param extractionParameters extraction parameters
     */
    void setExtractionParameters(ExtractionParameters extractionParameters);

    /**
     * Setup SSL connection validation.
     * @param listener The listener that actually validates connection.
     */
    void setCertificateValidatorListener(CertificateValidatorListener listener);
}
