/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractor;

import javax.inject.Inject;

/** Extracts a bill on an RTTI server. */
public class RttiBillExtractor extends RttiExtractor {
    @Inject
    public RttiBillExtractor(IImageToByteArray imageConverter) {
        super(imageConverter);
    }
}
