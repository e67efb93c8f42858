/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractor;

import javax.inject.Inject;

/** Extracts an ID on an RTTI server. */
public class RttiIdExtractor extends RttiExtractor implements IIdExtractionServer {
    @Inject
    public RttiIdExtractor(IImageToByteArray imageConverter) {
        super(imageConverter);
    }

    @Override
    public void extractId(IdParameters parameters) {
        setExtractionParameters(parameters.getExtractionParameters());
    }
}
