/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.BaseKtaExtraction;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;

import javax.inject.Inject;

/** Extraction through the KTA server, as the bill capture's KTA extractor does. */
public class KtaIdExtractor extends BaseKtaExtraction implements IIdExtractionServer {
    @Inject
    public KtaIdExtractor(IKtaSessionIdProviderFactory sessionIdProviderFactory, IImageToByteArray imageToByteArray) {
        super(sessionIdProviderFactory, imageToByteArray);
    }

    @Override
    public String getServiceUrl() {
        return "CyvarenIdSync";
    }

    @Override
    public void extractId(IdParameters parameters) {
        setExtractionParameters(parameters.getExtractionParameters());
    }
}
