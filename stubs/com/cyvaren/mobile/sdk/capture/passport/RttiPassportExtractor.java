/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractor;

import javax.inject.Inject;

/** Extracts a passport on an RTTI server. */
public class RttiPassportExtractor extends RttiExtractor {
    @Inject
    public RttiPassportExtractor(IImageToByteArray imageConverter) {
        super(imageConverter);
    }
}
