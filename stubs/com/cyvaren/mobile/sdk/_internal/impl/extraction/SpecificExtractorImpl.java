/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

/** The engine's image processors. It runs under the SDK licence only; without it every call ends with the licence error. */
public class SpecificExtractorImpl implements com.cyvaren.mobile.sdk._internal.extraction.ImageProcessorFactory {
    @javax.inject.Inject
    public SpecificExtractorImpl() {
    }

    @Override
    public com.cyvaren.kmc.ken.engines.ImageProcessor createProcessor(com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile imagePerfectionProfile) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }

    @Override
    public com.cyvaren.kmc.ken.engines.ImageProcessor createProcessorByName(String name) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
