/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction;

/** The engine's extractor; it loads its image perfection profiles. It runs under the SDK licence only; without it every call ends with the licence error. */
public class ExtractorImpl implements com.cyvaren.mobile.sdk._internal.extraction.ImagePerfectionProfileLoader {
    @javax.inject.Inject
    public ExtractorImpl() {
    }

    @Override
    public com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile loadProfile(String profileName) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
