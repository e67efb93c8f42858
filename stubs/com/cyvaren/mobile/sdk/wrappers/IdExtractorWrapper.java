/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.wrappers;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.ExtractorComponent;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IdExtractionParameters;

/** Extracts with the extractor of the on-device extraction's graph. */
public class IdExtractorWrapper implements IIdExtractor {
    private final ExtractorComponent component;

    public IdExtractorWrapper(ExtractorComponent component) {
        this.component = component;
    }

    @Override
    public void extract(IdExtractionParameters parameters) {
        component.getIdExtractor().extract(parameters);
    }
}
