/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/** The extraction settings; fields are scored by the engine's models. It runs under the SDK licence only; without it every call ends with the licence error. */
public class IdExtractionSettings implements com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldScorer {
    @javax.inject.Inject
    public IdExtractionSettings() {
    }

    @Override
    public double computeScore(String fieldName, String value) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
