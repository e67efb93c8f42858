/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

/** Makes the engine's extraction engines. It runs under the SDK licence only; without it every call ends with the licence error. */
public class MultiExtractionEngineFactoryImpl implements com.cyvaren.mobile.sdk._internal.extraction.MultiExtractionEngineFactory {
    @javax.inject.Inject
    public MultiExtractionEngineFactoryImpl() {
    }

    @Override
    public com.cyvaren.android.abc.content_analytics.MultiExtractionEngine createEngine(com.cyvaren.android.abc.configuration.Configuration configuration, String profileName) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
