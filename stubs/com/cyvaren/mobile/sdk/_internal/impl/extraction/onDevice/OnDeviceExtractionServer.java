/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.kmc.kut.utilities.CertificateValidatorListener;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.mobile.sdk._internal.extraction.DataUnit;
import com.cyvaren.mobile.sdk._internal.extraction.ExtractionError;
import com.cyvaren.mobile.sdk._internal.impl.extraction.BaseExtractor;
import com.cyvaren.mobile.sdk.capture.id.IIdExtractionServer;
import com.cyvaren.mobile.sdk.capture.id.IdParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

/**
 * Extraction on the device. The engine runs only under the SDK licence; without it every unit
 * fails with the licence error.
 */
public class OnDeviceExtractionServer extends BaseExtractor implements IIdExtractionServer {
    private ExtractionParameters parameters;
    /** The engine's ID extractor; it too runs under the SDK licence only. */
    IIdExtractor idExtractor;

    @Override
    public void extract(DataUnit dataUnit) {
        dataUnit.processed = false;
        dataUnit.error = new ExtractionError(0, Licensing.check().getErrMsg());
    }

    @Override
    public void extractId(IdParameters parameters) {
        setExtractionParameters(parameters.getExtractionParameters());
    }

    @Override
    public void setExtractionParameters(ExtractionParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void setCertificateValidatorListener(CertificateValidatorListener listener) {
    }
}
