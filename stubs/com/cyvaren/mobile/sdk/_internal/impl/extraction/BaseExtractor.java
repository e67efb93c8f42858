/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.mobile.sdk._internal.extraction.DataUnit;
public class BaseExtractor {
    public void extract(DataUnit dataUnit) {
        // FIXME body (overridden in BaseKtaExtraction.java)
        
    }
    public void setCertificateValidatorListener(CertificateValidatorListener validatorListener) {
        // FIXME body (overridden in BaseKtaExtraction.java)
        
    }
    public void setExtractionParameters(ExtractionParameters parameters) {
        // FIXME body (overridden in BaseKtaExtraction.java)
        
    }
}
