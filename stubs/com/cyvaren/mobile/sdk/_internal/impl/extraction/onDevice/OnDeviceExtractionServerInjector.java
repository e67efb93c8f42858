/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

/** Sets the on-device server's ID extractor. */
public final class OnDeviceExtractionServerInjector {
    public static void injectIdExtractor(OnDeviceExtractionServer instance, IIdExtractor idExtractor) {
        instance.idExtractor = idExtractor;
    }
}
