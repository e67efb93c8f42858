/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.rtti;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;

import javax.inject.Inject;

public class RttiExtractorImpl extends RttiExtractor {
    @Inject
    public RttiExtractorImpl(IImageToByteArray imageConverter) {
        super(imageConverter);
    }
}
