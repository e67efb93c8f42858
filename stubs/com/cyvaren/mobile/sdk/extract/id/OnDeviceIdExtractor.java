/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import javax.inject.Inject;

/**
 * Extraction by the engine on the device. The engine runs only under the SDK licence; without it
 * every extraction ends with the licence error.
 */
public class OnDeviceIdExtractor implements IIdExtractor {
    @Inject
    public OnDeviceIdExtractor() {
    }

    @Override
    public void extract(IdExtractionParameters parameters) {
        parameters.getListener().onIdExtractionComplete(null,
                new AggregateException(new KmcRuntimeException(Licensing.check())));
    }
}
